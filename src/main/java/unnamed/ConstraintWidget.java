package unnamed;

import java.util.ArrayList;

/**
 * A widget laid out by the linear solver: a box whose left (side 2), top (3), right (4) and
 * bottom (5) anchors may be connected to other widgets' anchors with margins. y() adds its
 * equations to the solver and z() reads its position and size back.
 */
public class ConstraintWidget {
    public int visibility;
    /** The text baseline's distance from the top; 0 for a widget without text. */
    public int baselineDistance;
    /** The widget's anchors that take part in layout. */
    public final ArrayList<Anchor> q = new ArrayList<>();
    /** The parent widget, or null for the root. */
    public ConstraintWidget r;
    /** Left and top anchors. */
    public final Anchor i = new Anchor(this, 2);
    public final Anchor j = new Anchor(this, 3);
    private final Anchor right = new Anchor(this, 4);
    private final Anchor bottom = new Anchor(this, 5);
    /** Position: x and y. */
    public int w;
    public int x;
    private int width;
    private int height;

    public ConstraintWidget() {
        q.add(i);
        q.add(j);
        q.add(right);
        q.add(bottom);
    }

    public final boolean hasBaseline() {
        return baselineDistance > 0;
    }

    /** Sets the width. */
    public final void o(int width) {
        this.width = width;
    }

    /** Sets the height. */
    public final void p(int height) {
        this.height = height;
    }

    /** The width. */
    public final int d() {
        return width;
    }

    /** The height. */
    public final int g() {
        return height;
    }

    /** The anchor on the given side, or null. */
    public Anchor v(int side) {
        switch (side) {
            case 2:
                return i;
            case 3:
                return j;
            case 4:
                return right;
            case 5:
                return bottom;
            default:
                return null;
        }
    }

    /**
     * Adds this widget's equations. On each axis the start side, if connected, sits its margin
     * away from its target, else the end side does, and the other side its size away. A box with
     * neither side of an axis connected keeps its position on that axis.
     */
    public void y(LinearSolver system) {
        addAxis(system, i, right, w, width);
        addAxis(system, j, bottom, x, height);
    }

    private static void addAxis(LinearSolver system, Anchor start, Anchor end, int position, int size) {
        SolverRow startVar = system.getVariable(start);
        SolverRow endVar = system.getVariable(end);
        if (start.connection != null) {
            system.addEqualityConstraint(startVar, system.getVariable(start.connection), start.getMargin(), 5);
        }
        if (end.connection != null && start.connection == null) {
            system.addEqualityConstraint(endVar, system.getVariable(end.connection), -end.getMargin(), 5);
        }
        if (start.connection == null && end.connection == null) {
            system.updateConstant(startVar, position);
        }
        system.addEqualityConstraint(endVar, startVar, size, 5);
    }

    /** Takes the position and size the solver found. */
    public void z() {
        w = LinearSolver.getRoundedValue(i);
        x = LinearSolver.getRoundedValue(j);
        width = LinearSolver.getRoundedValue(right) - w;
        height = LinearSolver.getRoundedValue(bottom) - x;
    }
}
