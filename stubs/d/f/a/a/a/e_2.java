// Stand-in for a library helper (not served here) under its short name: joins strings.
package d.f.a.a.a;

import java.util.List;

public class e_2 {
    public static String g(List<String> parts) { return String.join(",", parts); }
}
