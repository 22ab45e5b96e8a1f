/*
 * Stand-in for the runtime's marker type under its minified name: it only tells the constructor of
 * d.a_2.a_3 apart.
 */
package d.a.a;

public final class a_2 {
    private a_2() {
    }
}
