/*
 * Checks KotlinVersion's packed ordering, equality, hash and text form, and that components
 * outside 0..255 are refused.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KotlinVersionTest {

    @Test
    public void versionsOrderByTheirComponents() {
        // 1.2.255 packs to 66303 and 1.3.0 to 66304, so a full patch byte never spills into the
        // minor order.
        assertTrue(new KotlinVersion(1, 2, 255).compareTo(new KotlinVersion(1, 3, 0)) < 0);
        assertTrue(new KotlinVersion(2, 0, 0).compareTo(KotlinVersion.CURRENT) > 0);
        assertEquals(0, new KotlinVersion(1, 3, 31).compareTo(KotlinVersion.CURRENT));
        // The Kotlin parameter check rejects null with IllegalArgumentException before any
        // comparison.
        assertThrows(IllegalArgumentException.class, () -> KotlinVersion.CURRENT.compareTo(null));
    }

    @Test
    public void equalVersionsAreEqualWithOneHashAndPrintTheirComponents() {
        assertEquals(KotlinVersion.CURRENT, new KotlinVersion(1, 3, 31));
        assertEquals(KotlinVersion.CURRENT.hashCode(), new KotlinVersion(1, 3, 31).hashCode());
        assertNotEquals(KotlinVersion.CURRENT, new KotlinVersion(1, 3, 32));
        assertEquals("1.3.31", KotlinVersion.CURRENT.toString());
    }

    @Test
    public void componentsOutside0To255AreRefused() {
        // 256 needs more than one byte and -1 is below zero; 255.255.255 is the upper edge and
        // must be accepted.
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(0, -1, 0));
        new KotlinVersion(255, 255, 255);
    }
}
