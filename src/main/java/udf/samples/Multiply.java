package udf.samples;

import java.io.Serializable;

/**
 * A sample showing how to define a custom UDF as an aggregation function.
 */
public class Multiply {

    /** Returns an initial state for next calls of {@link #iterate} and {@link #getResult} functions. */
    public static State initialize() {
        return new State();
    }

    /** Accumulate value to the provided state.
      * @param aggrState an accumulator state.
      * @param value a current value to be added.
      */
    public static void iterate(State aggrState, Number value) {
        aggrState.iterate(value);
    }

    /** Remove value from the accumulator state.
      * @param aggrState an accumulator state.
      * @param value a value to be removed.
      */
    public static void remove(State aggrState, Number value) {
        aggrState.remove(value);
    }

    /** Returns aggregated value, according to provided aggregation state. */
    public static Double getResult(State aggrState) {
        return aggrState.getValue();
    }

    /** Cleanup any resources associated with this UDF. */
    public static void terminate(State aggrState) {
        // Nothing to do in the case.
    }

    /** Accumulator state. */
    private static final class State implements Serializable {
        private static final long serialVersionUID = 1624134928286868643L;

        /**
         * 1.0 is the product of no values.
         */
        private double accumulator = 1.0;
        private int count;
        private int zeros;

        public State() {}

        public void iterate(Number value) {
            // Nulls change neither count nor product.
            if (value == null)
                return;

            count++;
            // Zeros are counted instead of multiplied in, so the accumulator keeps the product of
            // the nonzero values and remove never divides by zero.
            if (value.doubleValue() == 0)
                zeros++;
            else
                accumulator *= value.doubleValue();
        }

        public void remove(Number value) {
            if (value == null)
                return;

            count--;
            if (value.doubleValue() == 0)
                zeros--;
            else
                accumulator /= value.doubleValue();
        }

        public Double getValue() {
            // No non-null values gives null. Any zero still present gives 0.0: adding 2, 0 and 3
            // yields 0.0, then removing 0 yields 6.0.
            return count == 0 ? null : zeros > 0 ? 0.0 : accumulator;
        }
    }
}
