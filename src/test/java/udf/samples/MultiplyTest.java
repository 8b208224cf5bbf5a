package udf.samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Calls {@link Multiply} as the database does. */
public class MultiplyTest {

    /** The product of the rows skips NULL rows, and is null before any value. */
    @Test
    public void multipliesRows() {
        var state = Multiply.initialize();
        Multiply.iterate(state, null);
        assertNull(Multiply.getResult(state));
        Multiply.iterate(state, 2);
        Multiply.iterate(state, 3.5);
        // 2 times 3.5 is exactly 7.0, so no tolerance is needed.
        assertEquals(7.0, Multiply.getResult(state), 0.0);
    }

    /** Rows removed as they leave the frame, down to an empty state that gives null. */
    @Test
    public void removesRowsLeavingFrame() {
        var state = Multiply.initialize();
        Multiply.iterate(state, 2);
        Multiply.iterate(state, 0);
        Multiply.iterate(state, 5);
        Multiply.remove(state, 2);
        assertEquals(0.0, Multiply.getResult(state), 0.0);
        // Removing the zero must bring back 5, the product of the rows left, not stay at 0.
        Multiply.remove(state, 0);
        assertEquals(5.0, Multiply.getResult(state), 0.0);
        // Removing a NULL row leaves the product as it is.
        Multiply.remove(state, null);
        Multiply.remove(state, 5);
        assertNull(Multiply.getResult(state));
    }
}
