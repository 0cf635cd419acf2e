/*
 * Keeps a system of linear rows over pooled variables. Variables come from getVariable for anchors
 * or from the slack and error factories; a row from newRow is filled by an add helper and passed
 * to addRow, which substitutes variables already solved in stored rows, picks the row's variable
 * and stores it. minimize pivots while any row whose variable's capacity is not 1 has a negative
 * constant, then copies each row's constant onto its variable for getRoundedValue. reset returns
 * rows and variables to the pools in cache for the next build.
 */
package unnamed;

import java.util.Arrays;

public final class LinearSolver {
    /**
     * Static, so doubling it in one solver also sets the starting length of later solvers'
     * variables arrays.
     */
    private static int variableCapacity = 1000;
    /**
     * Last index handed out; the first variable gets index 1, so slot 0 of cache.slots stays
     * empty.
     */
    int idCounter = 0;
    public final SolverGoal rowCache = new SolverGoal();
    private int arraySize = 32;
    private int variableLimit = 32;
    /**
     * Slots 0 to rowCount-1 hold stored rows, and each stored row's variable keeps its slot in
     * otherIndex.
     */
    public EquationRow[] rows = null;
    public boolean[] visited = new boolean[32];
    /**
     * Starts at 1 for the empty slot 0; minimize scans cache.slots from 1 up to below this count.
     */
    public int variableCount = 1;
    public int rowCount = 0;
    private int rowLimit = 32;
    /**
     * Every variable newVariable made since the last reset, so reset can pool them.
     */
    private SolverRow[] variables = new SolverRow[variableCapacity];
    private int variableListSize = 0;
    private EquationRow[] tempRows = new EquationRow[32];
    public final CacheSlots cache;

    public LinearSolver() {
        this.rows = new EquationRow[this.arraySize];
        this.clearRows();
        this.cache = new CacheSlots();
    }

    /**
     * Builds a row with setLowerBound and optionally one new error variable of value 1, but does
     * not store it; the caller still passes it to addRow.
     */
    public static EquationRow createRowWithSlack(LinearSolver solver, SolverRow lhs, SolverRow rhs, int strength, boolean addSlack) {
        EquationRow row = solver.newRow();
        row.setLowerBound(lhs, rhs, strength);
        if (addSlack) {
            solver.addVariableToRow(row, 1);
        }
        return row;
    }

    /**
     * Same pattern with setRatio and optional error variables of kind 4 joined by setEquality;
     * addWeightedRow does this with the errors and then stores the row.
     */
    public static EquationRow createRowWithErrors(LinearSolver solver, SolverRow lhs, SolverRow rhs, int strength, float weight, SolverRow error1, SolverRow error2, int kind, boolean addErrors) {
        EquationRow row = solver.newRow();
        row.setRatio(lhs, rhs, strength, weight, error1, error2, kind);
        if (addErrors) {
            SolverRow err1 = solver.createErrorVariable();
            SolverRow err2 = solver.createErrorVariable();
            err1.kind = 4;
            err2.kind = 4;
            row.setEquality(err1, err2);
        }
        return row;
    }

    /**
     * Doubles rows and cache.slots together, e.g. 32 to 64, so any variable index stays valid in
     * both; the row and variable limits follow the new size.
     */
    private final void growArrays() {
        int nextSize = this.arraySize;
        this.arraySize = nextSize + nextSize;
        this.rows = (EquationRow[]) Arrays.copyOf(this.rows, this.arraySize);
        this.cache.slots = (SolverRow[]) Arrays.copyOf(this.cache.slots, this.arraySize);
        this.visited = new boolean[this.arraySize];
        this.variableLimit = this.arraySize;
        this.rowLimit = this.arraySize;
        this.rowCache.goalRows.clear();
    }

    /**
     * Pooling each row before nulling its slot lets newRow reuse it.
     */
    private final void clearRows() {
        for (int i = 0; i < this.rows.length; i++) {
            EquationRow row = this.rows[i];
            if (row != null) {
                this.cache.keyedSlots.push(row);
            }
            this.rows[i] = null;
        }
    }

    /**
     * A pooled variable is reset and gets kind in its capacity field; either way it joins
     * variables, whose array doubles when full.
     */
    private final SolverRow newVariable(int kind) {
        SolverRow var = (SolverRow) this.cache.indexedSlots.pop();
        if (var == null) {
            var = new SolverRow(kind);
        } else {
            var.reset();
            var.capacity = kind;
        }
        if (this.variableListSize >= this.variables.length) {
            variableCapacity = variableCapacity + variableCapacity;
            this.variables = (SolverRow[]) Arrays.copyOf(this.variables, variableCapacity);
        }
        SolverRow[] solverRowArr = this.variables;
        int i = this.variableListSize;
        this.variableListSize = i + 1;
        solverRowArr[i] = var;
        return var;
    }

    /**
     * Resets every registered variable and pools them until indexedSlots holds 256, then clears
     * slots and counters, disables the stored rows and pools every row left in rows.
     */
    public final void reset() {
        for (int i = 0; i < this.cache.slots.length; i++) {
            SolverRow v = this.cache.slots[i];
            if (v != null) {
                v.reset();
            }
        }
        ObjectPool objectPool = this.cache.indexedSlots;
        SolverRow[] solverRowArr = this.variables;
        int i2 = this.variableListSize;
        int limit = solverRowArr.length < i2 ? solverRowArr.length : i2;
        for (int i3 = 0; i3 < limit; i3++) {
            SolverRow row = solverRowArr[i3];
            if (objectPool.size < 256) {
                objectPool.items[objectPool.size] = row;
                objectPool.size++;
            }
        }
        this.variableListSize = 0;
        Arrays.fill(this.cache.slots, null);
        this.idCounter = 0;
        this.rowCache.goalRows.clear();
        this.variableCount = 1;
        for (int i4 = 0; i4 < this.rowCount; i4++) {
            this.rows[i4].isEnabled = false;
        }
        clearRows();
        this.rowCount = 0;
    }

    /**
     * Null anchors give null. The helper is made on first use and gets a new index, with capacity
     * 1, when it has none, its index exceeds idCounter or its slot is empty; after a reset
     * idCounter is 0, so a helper left at index 3 is reset and becomes index 1.
     */
    public final SolverRow getVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        if (this.variableCount + 1 >= this.variableLimit) {
            growArrays();
        }
        SolverRow v = ((Anchor) anchor).helper;
        if (v == null) {
            ((Anchor) anchor).initHelper();
            v = ((Anchor) anchor).helper;
        }
        if (v.index == -1 || v.index > this.idCounter || this.cache.slots[v.index] == null) {
            if (v.index != -1) {
                v.reset();
            }
            this.idCounter++;
            this.variableCount++;
            v.index = this.idCounter;
            v.capacity = 1;
            this.cache.slots[v.index] = v;
        }
        return v;
    }

    /**
     * A pooled row is cleared field by field to no variable, an empty map, constant 0 and
     * unlocked.
     */
    public final EquationRow newRow() {
        EquationRow row = (EquationRow) this.cache.keyedSlots.pop();
        if (row == null) {
            return new EquationRow(this.cache);
        }
        row.variable = null;
        LinkedVariableMap vars = row.variables;
        vars.head = -1;
        vars.tail = -1;
        vars.full = false;
        vars.size = 0;
        row.constant = 0.0f;
        row.isLocked = false;
        return row;
    }

    /**
     * Slack variables use newVariable(3) and error variables newVariable(4); both take the next
     * index and its slot.
     */
    public final SolverRow createSlackVariable() {
        if (this.variableCount + 1 >= this.variableLimit) {
            growArrays();
        }
        SolverRow slackVariable = newVariable(3);
        this.idCounter++;
        this.variableCount++;
        slackVariable.index = this.idCounter;
        this.cache.slots[this.idCounter] = slackVariable;
        return slackVariable;
    }

    /**
     * Adds a new error variable to the row with count as its value.
     */
    public final void addVariableToRow(EquationRow row, int count) {
        SolverRow errorVariable = createErrorVariable();
        row.variables.add(errorVariable, count);
    }

    public final SolverRow createErrorVariable() {
        if (this.variableCount + 1 >= this.variableLimit) {
            growArrays();
        }
        SolverRow newVariable = newVariable(4);
        this.idCounter++;
        this.variableCount++;
        newVariable.index = this.idCounter;
        this.cache.slots[this.idCounter] = newVariable;
        return newVariable;
    }

    /**
     * Locked rows skip straight to storage; open rows are rewritten below and may be dropped
     * before storage.
     */
    public final void addRow(EquationRow row) {
        EquationRow[] equationRowArr;
        if (this.rowCount + 1 >= this.rowLimit || this.variableCount + 1 >= this.variableLimit) {
            growArrays();
        }
        if (!row.isLocked) {
            if (this.rowCount > 0) {
                // substitute variables that are already basic in another row
                LinkedVariableMap vars = row.variables;
                EquationRow[] rowArr = this.rows;
                int current = vars.head;
                int i = 0;
                while (current != -1 && i < vars.size) {
                    SolverRow variable = vars.system.slots[vars.variables[current]];
                    // Example: with 2·x in this row and x solved in a stored row holding 3·y and
                    // constant 5, x is removed, 6·y added and 10 added to the constant; the scan
                    // restarts at head since the map changed.
                    if (variable.otherIndex != -1) {
                        float value = vars.values[current];
                        vars.remove(variable);
                        EquationRow other = rowArr[variable.otherIndex];
                        if (!other.isLocked) {
                            LinkedVariableMap otherVars = other.variables;
                            int otherCurrent = otherVars.head;
                            int j = 0;
                            while (otherCurrent != -1 && j < otherVars.size) {
                                vars.addAndRemoveIfZero(vars.system.slots[otherVars.variables[otherCurrent]], otherVars.values[otherCurrent] * value);
                                otherCurrent = otherVars.nextIndices[otherCurrent];
                                j++;
                            }
                        }
                        row.constant += other.constant * value;
                        other.variable.removeVariable(row);
                        current = vars.head;
                        i = 0;
                    } else {
                        current = vars.nextIndices[current];
                        i++;
                    }
                }
                // A row whose terms all cancelled is locked.
                if (row.variables.size == 0) {
                    row.isLocked = true;
                }
            }
            // Negates the constant with every coefficient, so -4 with 2·x becomes 4 with -2·x.
            if (row.constant < 0.0f) {
                row.constant = -row.constant;
                LinkedVariableMap vars2 = row.variables;
                int current2 = vars2.head;
                int i2 = 0;
                while (current2 != -1 && i2 < vars2.size) {
                    float[] fArr = vars2.values;
                    fArr[current2] = -fArr[current2];
                    current2 = vars2.nextIndices[current2];
                    i2++;
                }
            }
            // pick the variable to solve the row for, zeroing near-zero coefficients on the way
            LinkedVariableMap vars3 = row.variables;
            int current3 = vars3.head;
            SolverRow preferred = null;
            SolverRow fallback = null;
            int i3 = 0;
            while (current3 != -1 && i3 < vars3.size) {
                float value2 = vars3.values[current3];
                if (value2 < 0.0f) {
                    // Values strictly between -0.001 and 0.001 become 0 and are skipped.
                    if (value2 > -0.001f) {
                        vars3.values[current3] = 0.0f;
                        value2 = 0.0f;
                    }
                } else if (value2 < 0.001f) {
                    vars3.values[current3] = 0.0f;
                    value2 = 0.0f;
                }
                if (value2 == 0.0f) {
                    current3 = vars3.nextIndices[current3];
                    i3++;
                } else {
                    SolverRow variable2 = vars3.system.slots[vars3.variables[current3]];
                    // A capacity-1 variable with a negative value wins at once, else the first
                    // positive capacity-1 one is kept; other variables count only with a negative
                    // value, lowest kind first, and are used only if no capacity-1 variable was
                    // found.
                    if (variable2.capacity == 1) {
                        if (value2 < 0.0f) {
                            preferred = variable2;
                            break;
                        }
                        if (preferred == null) {
                            preferred = variable2;
                        }
                        current3 = vars3.nextIndices[current3];
                        i3++;
                    } else {
                        if (value2 < 0.0f && (fallback == null || variable2.kind < fallback.kind)) {
                            fallback = variable2;
                        }
                        current3 = vars3.nextIndices[current3];
                        i3++;
                    }
                }
            }
            if (preferred == null) {
                preferred = fallback;
            }
            if (preferred != null) {
                row.setVariable(preferred);
            }
            if (row.variables.size == 0) {
                row.isLocked = true;
            }
            // No chosen variable, or a chosen variable of capacity other than 1 with a negative
            // constant, leaves the row unstored.
            if (row.variable == null || (row.variable.capacity != 1 && row.constant < 0.0f)) {
                return;
            }
        }
        // Whatever row held the next slot goes back to the pool before being overwritten.
        EquationRow replaced = this.rows[this.rowCount];
        if (replaced != null) {
            this.cache.keyedSlots.push(replaced);
        }
        if (!row.isLocked) {
            row.registerRow();
        }
        EquationRow[] equationRowArr2 = this.rows;
        int i4 = this.rowCount;
        equationRowArr2[i4] = row;
        // The substitution step reads this link and minimize moves it when pivoting.
        row.variable.otherIndex = i4;
        this.rowCount = i4 + 1;
        // Rows listed on the variable are copied to tempRows first, so the loop covers exactly the
        // count taken now; the new row itself is skipped.
        int rowCount = row.variable.count;
        if (rowCount > 0) {
            while (true) {
                equationRowArr = this.tempRows;
                if (equationRowArr.length >= rowCount) {
                    break;
                }
                int length = equationRowArr.length;
                this.tempRows = new EquationRow[(length + length)];
            }
            for (int i5 = 0; i5 < rowCount; i5++) {
                equationRowArr[i5] = row.variable.rows[i5];
            }
            for (int i6 = 0; i6 < rowCount; i6++) {
                EquationRow rowToRemove = equationRowArr[i6];
                if (rowToRemove != row) {
                    rowToRemove.variables.addRowScaled(rowToRemove, row);
                    rowToRemove.registerRow();
                }
            }
        }
    }

    /**
     * Adds a row from setUpperBound with a new slack variable of the caller's kind; addLessOrEqual
     * does the same with setBoundedBy.
     */
    public final void addGreaterOrEqual(SolverRow left, SolverRow lo, int span, int kind) {
        EquationRow row = newRow();
        SolverRow slack = createSlackVariable();
        slack.kind = kind;
        row.setUpperBound(left, lo, slack, span);
        addRow(row);
    }

    public final void addLessOrEqual(SolverRow left, SolverRow right, int span, int kind) {
        EquationRow row = newRow();
        SolverRow slack = createSlackVariable();
        slack.kind = kind;
        row.setBoundedBy(left, right, slack, span);
        addRow(row);
    }

    /**
     * If subject is solved in a locked row, only that constant changes; in an open row, a
     * setConstant row is added; otherwise a locked row for subject is stored, so value 12 sets
     * both constants to 12.0f.
     */
    public final void updateConstant(SolverRow subject, int value) {
        if (subject.otherIndex != -1) {
            EquationRow existing = this.rows[subject.otherIndex];
            if (existing.isLocked) {
                existing.constant = (float) value;
                return;
            }
            EquationRow updated = newRow();
            updated.setConstant(subject, value);
            addRow(updated);
            return;
        }
        EquationRow row = newRow();
        row.variable = subject;
        row.constant = subject.constant = (float) value;
        row.isLocked = true;
        addRow(row);
    }

    public final void addWeightedRow(SolverRow left, SolverRow right, int leftSpan, float weight, SolverRow target, SolverRow extra, int kind) {
        EquationRow row = newRow();
        row.setRatio(left, right, leftSpan, weight, target, extra, kind);
        SolverRow err1 = createErrorVariable();
        SolverRow err2 = createErrorVariable();
        err1.kind = 4;
        err2.kind = 4;
        row.setEquality(err1, err2);
        addRow(row);
    }

    /**
     * Like addWeightedRow but from setLowerBound, with both error variables taking the caller's
     * kind.
     */
    public final void addEqualityConstraint(SolverRow left, SolverRow right, int span, int kind) {
        EquationRow row = newRow();
        row.setLowerBound(left, right, span);
        SolverRow err1 = createErrorVariable();
        SolverRow err2 = createErrorVariable();
        err1.kind = kind;
        err2.kind = kind;
        row.setEquality(err1, err2);
        addRow(row);
    }

    /**
     * When no row whose variable's capacity is not 1 has a negative constant, skips straight to
     * copying constants.
     */
    public final void minimize(SolverGoal goal) {
        int i = 0;
        int start;
        while (true) {
            if (i >= this.rowCount) {
                start = 0;
                break;
            }
            EquationRow candidate = this.rows[i];
            if (candidate.variable.capacity == 1 || !(candidate.constant < 0.0f)) {
                i++;
                continue;
            }
            int scan = 0;
            int pivotRow = -1;
            int pivotVar = -1;
            int priority = 0;
            float bestScore = Float.MAX_VALUE;
            // pivot until no infeasible row is left
            while (true) {
                if (scan < this.rowCount) {
                    EquationRow row = this.rows[scan];
                    if (row.variable.capacity != 1 && row.constant < 0.0f) {
                        for (int col = 1; col < this.variableCount; col++) {
                            SolverRow var = this.cache.slots[col];
                            float rowWeight = row.variables.getValue(var);
                            // Only columns with a positive weight in this row are candidates.
                            if (!(rowWeight <= 0.0f)) {
                                for (int level = 0; level < 6; level++) {
                                    float weight = var.coefficients[level];
                                    float ratio = weight / rowWeight;
                                    // A higher level replaces the current choice; at the same
                                    // level a smaller coefficient-to-weight ratio wins.
                                    if (((ratio < bestScore) && level == priority) || level > priority) {
                                        bestScore = ratio;
                                        pivotRow = scan;
                                        pivotVar = col;
                                        priority = level;
                                    }
                                }
                            }
                        }
                    }
                    scan++;
                    continue;
                }
                if (pivotRow == -1) {
                    start = 0;
                    break;
                }
                // Moves the slot link from the old variable to the chosen one, has every row call
                // copyFrom with the pivot, runs the goal and restarts the search.
                EquationRow pivot = this.rows[pivotRow];
                pivot.variable.otherIndex = -1;
                pivot.setVariable(this.cache.slots[pivotVar]);
                pivot.variable.otherIndex = pivotRow;
                for (int i2 = 0; i2 < this.rowCount; i2++) {
                    this.rows[i2].copyFrom(pivot);
                }
                goal.solveGoal(this);
                scan = 0;
                pivotRow = -1;
                pivotVar = -1;
                priority = 0;
                bestScore = Float.MAX_VALUE;
            }
            break;
        }
        // Runs on every path, storing each row's constant in its variable.
        for (; start < this.rowCount; start++) {
            EquationRow row = this.rows[start];
            row.variable.constant = row.constant;
        }
    }

    /**
     * Adds 0.5 and truncates toward zero: 3.6 gives 4, 3.4 gives 3, -1.4 gives 0; an anchor with
     * no helper gives 0.
     */
    public static final int getRoundedValue(Object anchor) {
        SolverRow var = ((Anchor) anchor).helper;
        if (var != null) {
            return (int) (0.5f + var.constant);
        }
        return 0;
    }
}
