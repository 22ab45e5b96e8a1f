package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    @Test
    public void versionsOrderByTheirComponents() {
        assertTrue(new a_2(1, 2, 255).compareTo(new a_2(1, 3, 0)) < 0);
        assertTrue(new a_2(2, 0, 0).compareTo(a_2.a) > 0);
        assertEquals(0, new a_2(1, 3, 31).compareTo(a_2.a));
        assertThrows(NullPointerException.class, () -> a_2.a.compareTo(null));
    }

    @Test
    public void equalVersionsAreEqualWithOneHashAndPrintTheirComponents() {
        assertEquals(a_2.a, new a_2(1, 3, 31));
        assertEquals(a_2.a.hashCode(), new a_2(1, 3, 31).hashCode());
        assertNotEquals(a_2.a, new a_2(1, 3, 32));
        assertEquals("1.3.31", a_2.a.toString());
    }

    @Test
    public void componentsOutside0To255AreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new a_2(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, -1, 0));
        new a_2(255, 255, 255);
    }
}
