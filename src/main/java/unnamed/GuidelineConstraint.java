/*
 * A constraint widget acting as a guideline with one active anchor, placed in the solver by one of
 * three settings: a start margin, an end margin, or a percent between two parent anchors.
 * orientation chooses which inherited anchor is active and which anchor types v answers for. y
 * adds the single equation row to LinearSolver, and z afterwards reads the rounded solved value
 * back into the widget.
 */
package unnamed;

public final class GuidelineConstraint extends ConstraintWidget {
    /**
     * -1 marks each of the three placement settings as unset.
     */
    public float percent = -1.0f;
    public int startMargin = -1;
    public int endMargin  = -1;
    private Anchor anchor;
    public int orientation;

    public GuidelineConstraint (){
        this.anchor = j;
        this.orientation = 0;
        this.q.clear();
        this.q.add(this.anchor);
    }
    public final void setOrientation(int orientation) {
        // Returning on an unchanged orientation keeps the current anchor in place.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.q.clear();
        if (this.orientation == 1) {
            this.anchor = this.i;
        } else {
            this.anchor = this.j;
        }
        this.q.add(this.anchor);
    }

    @Override
    public final void y(LinearSolver system) {
        if (this.r == null) {
            return;
        }

        Anchor left = this.r.v(2);
        Anchor right = this.r.v(4);

        // Orientation 0 measures against the other pair of parent anchors.
        if (this.orientation == 0) {
            left = this.r.v(3);
            right = this.r.v(5);
        }

        // Priority is startMargin, then endMargin, then percent; at most one row is added, and
        // none when all three are still -1.
        if (this.startMargin != -1) {
            SolverRow clevel1 = system.getVariable(this.anchor);
            SolverRow clevel2 = system.getVariable(left);
            int margin = startMargin;
            EquationRow row = LinearSolver.createRowWithSlack(system, clevel1, clevel2, margin, false);
            system.addRow(row);
        }
        else if (endMargin != -1) {
            SolverRow clevel1 = system.getVariable(this.anchor);
            SolverRow clevel2 = system.getVariable(right);
            // The end margin is passed negated relative to the right anchor, so endMargin 16
            // becomes -16.
            int margin = -endMargin;
            EquationRow rows = LinearSolver.createRowWithSlack(system, clevel1, clevel2, margin, false);
            system.addRow(rows);
        } else if (percent != -1f) {
            SolverRow clevel1 = system.getVariable(this.anchor);
            SolverRow perpAnchor1 = system.getVariable(left);
            SolverRow perpAnchor2 = system.getVariable(right);
            float percent = this.percent;
            // If the row equals zero, guide = (1 - percent) * left + percent * right; for example
            // percent 0.25 with left 0 and right 400 puts the guide at 100.
            EquationRow row = system.newRow();
            row.variables.add(clevel1, -1f);
            row.variables.add(perpAnchor1, 1f - percent);
            row.variables.add(perpAnchor2, percent);
            system.addRow(row);
        }
    }

    @Override
    public final void z() {
        if (r == null) {
            return;
        }
        // Rounded solved value of the active anchor; which fields receive it depends on
        // orientation.
        int anchorSize = LinearSolver.getRoundedValue(anchor);
        if (orientation == 1) {
            this.w = anchorSize;
            this.x = 0;
            p(r.g());
            o(0);
        } else {
            this.w = 0;
            this.x = anchorSize;
            o(r.d());
            p(0);
        }
    }

    @Override
    public final Anchor v(int type) {
        // Answers only for the types matching the orientation: 2 and 4 when it is 1, 3 and 5 when
        // it is 0; any other type or orientation value gets null.
        switch (type) {
            case 2:
            case 4:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case 3:
            case 5:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
        }
        return null;
    }
}
