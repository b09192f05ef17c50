/*
 * Holds one MeasurementService, fixed at construction, for the code that is handed the owner.
 */
package app.measurement.service;

public class MeasurementOwner {
    public final MeasurementService service;

    public MeasurementOwner(MeasurementService service) { this.service = service; }
}
