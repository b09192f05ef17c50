/*
 * An empty type; a MeasurementService.Host carries one instance of it.
 */
package app.measurement.service;

public class MeasurementComponent {
}
