package udf.samples;

/**
 * Stands in for the database that loads {@link Multiply}: calls it as the database does,
 * over all the rows, then over a frame of the last rows moving row by row.
 */
public class MultiplyExample {

    /** Prints the product of all the rows, then of the frame ending at each row.
      * @param args FRAME, a number of rows, then the rows' values, {@code null} for a NULL row.
      */
    public static void main(String[] args) {
        int frame = Integer.parseInt(args[0]);
        Double[] rows = new Double[args.length - 1];
        for (int i = 0; i < rows.length; i++)
            rows[i] = args[i + 1].equals("null") ? null : Double.valueOf(args[i + 1]);

        var all = Multiply.initialize();
        for (Double row : rows)
            Multiply.iterate(all, row);
        System.out.println("all rows: " + Multiply.getResult(all));
        Multiply.terminate(all);

        // A fresh state, since all has been terminated.
        var state = Multiply.initialize();
        for (int i = 0; i < rows.length; i++) {
            Multiply.iterate(state, rows[i]);
            // Removing the row FRAME places back keeps the last FRAME rows: with FRAME 2, the
            // third row leaves rows two and three.
            if (i >= frame)
                Multiply.remove(state, rows[i - frame]);
            System.out.println("frame ending at row " + (i + 1) + ": " + Multiply.getResult(state));
        }
        Multiply.terminate(state);
    }
}
