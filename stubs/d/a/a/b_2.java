/*
 * Stand-in for the runtime's parameter check under its minified name, as d.a_2.compareTo calls it.
 */
package d.a.a;

public class b_2 {
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
