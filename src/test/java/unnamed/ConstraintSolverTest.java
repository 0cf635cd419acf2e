/*
 * Builds a 300 by 200 parent, two chained widgets and a half-way guideline. It runs each of them
 * through y, one minimize and z, then asserts the values read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The linear solver places widgets where their anchors' connections and margins say. */
public class ConstraintSolverTest {

    private static ConstraintWidget widget(ConstraintWidget parent, int width, int height) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.r = parent;
        widget.o(width);
        widget.p(height);
        return widget;
    }

    @Test
    public void widgetsFollowTheirConnectionsAndAGuideline() {
        ConstraintWidget parent = widget(null, 300, 200);
        ConstraintWidget a = widget(parent, 100, 50);
        a.i.connect(parent.i, 10, -1, 1, 0, false);
        a.j.connect(parent.j, 20, -1, 1, 0, false);
        ConstraintWidget b = widget(parent, 50, 30);
        b.i.connect(a.v(4), 15, -1, 1, 0, false);
        b.j.connect(a.j, 0, -1, 1, 0, false);
        GuidelineConstraint guideline = new GuidelineConstraint();
        guideline.r = parent;
        guideline.setOrientation(1);
        guideline.percent = 0.5f;
        ConstraintWidget c = widget(parent, 40, 40);
        c.i.connect(guideline.v(2), 5, -1, 1, 0, false);
        c.v(5).connect(parent.v(5), 8, -1, 1, 0, false);

        LinearSolver solver = new LinearSolver();
        ConstraintWidget[] widgets = {parent, a, b, guideline, c};
        // Every widget, the guideline included, passes y before minimize and z after it; the
        // asserted fields are read only after the second loop.
        for (ConstraintWidget w : widgets) {
            w.y(solver);
        }
        solver.minimize(solver.rowCache);
        for (ConstraintWidget w : widgets) {
            w.z();
        }

        assertEquals(10, a.w);
        assertEquals(20, a.x);
        // 125 is a's 10 plus a's width 100 plus b's margin 15.
        assertEquals(125, b.w);
        assertEquals(20, b.x);
        // 150 is the guideline's percent, 0.5, of the parent's width, 300.
        assertEquals(150, guideline.w);
        assertEquals(200, guideline.g());
        // 155 is the guideline's 150 plus c's margin 5.
        assertEquals(155, c.w);
        // Bottom on the parent's bottom less 8, so top at 200 - 8 - 40.
        assertEquals(152, c.x);
        assertEquals(40, c.d());
    }
}
