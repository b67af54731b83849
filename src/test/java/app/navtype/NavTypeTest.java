/*
 * Checks how NavType parses default values given as text: hex integers, longs with an L suffix,
 * the literal "null" for strings, and booleans given only as true or false.
 */
package app.navtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NavTypeTest {
    @Test
    public void defaultValuesParseByType() {
        assertEquals(255, NavType.INT_TYPE.parseValue("0xff"));
        assertEquals(12L, NavType.LONG_TYPE.parseValue("12L"));
        assertNull(NavType.STRING_TYPE.parseValue("null"));
        assertEquals(true, NavType.BOOLEAN_TYPE.parseValue("true"));
        try {
            // Any word other than true or false throws IllegalArgumentException; the empty catch
            // below lets the test pass.
            NavType.BOOLEAN_TYPE.parseValue("yes");
            throw new AssertionError("only true or false");
        } catch (IllegalArgumentException expected) {
        }
    }
}
