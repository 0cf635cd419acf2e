package unnamed;

import java.util.Arrays;

/**
 * A variable of the linear solver. capacity is its type (1 unrestricted, 3 slack, 4 error), kind
 * its strength, which picks the entry of coefficients it weighs in the goal.
 */
public final class SolverRow {
    /** The variable's column in the solver, -1 until added. */
    public int index = -1;
    /** The row that has this variable as its basic variable, or -1. */
    public int otherIndex = -1;
    public int kind;
    public int capacity;
    /** The solved value. */
    public float constant;
    public final float[] coefficients = new float[6];
    /** The rows that use this variable; the first count entries are live. */
    public EquationRow[] rows = new EquationRow[8];
    public int count;

    public SolverRow(int capacity) {
        this.capacity = capacity;
    }

    /** Drops the row from the rows using this variable. */
    public final void removeVariable(EquationRow row) {
        for (int i = 0; i < count; i++) {
            if (rows[i] == row) {
                System.arraycopy(rows, i + 1, rows, i, count - i - 1);
                count--;
                rows[count] = null;
                return;
            }
        }
    }

    public final void reset() {
        index = -1;
        otherIndex = -1;
        kind = 0;
        constant = 0;
        count = 0;
        Arrays.fill(coefficients, 0);
    }
}
