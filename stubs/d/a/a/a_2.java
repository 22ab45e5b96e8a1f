/*
 * Stand-in for the Kotlin runtime's constructor marker: it only tells the constructor of
 * d.KotlinVersion.Companion apart. kotlin-stdlib's own DefaultConstructorMarker is not public, so
 * Java code cannot name it.
 */
package d.a.a;

public final class a_2 {
    private a_2() {
    }
}
