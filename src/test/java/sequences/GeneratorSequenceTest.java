/*
 * Tests GeneratorSequence built from a seed of 1 and a step that returns null after 3: its
 * iterator yields 1, 2, 3, then reports no next element and throws NoSuchElementException.
 */
package sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GeneratorSequenceTest {
    @Test
    public void yieldsUntilTheFirstNull() {
        GeneratorSequence sequence = new GeneratorSequence(() -> 1, x -> (Integer) x < 3 ? (Integer) x + 1 : null);
        Iterator<Object> it = sequence.iterator();
        assertTrue(it.hasNext());
        // A second hasNext must not consume an element: 1 still comes first.
        assertTrue(it.hasNext());
        assertEquals(1, it.next());
        assertEquals(2, it.next());
        assertEquals(3, it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            throw new AssertionError("no element past the end");
        } catch (NoSuchElementException expected) {
        }
    }
}
