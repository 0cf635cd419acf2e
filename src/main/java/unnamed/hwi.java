/*
 * Each method passes its arguments straight to one inherited check, so failures and their messages
 * come from that check unchanged.
 */
package unnamed;

/**
 * Preconditions under its short name: d/e check arguments, k/l state, p/r positions, t starts a
 * toString.
 */
public final class hwi extends Preconditions {
    private hwi() {
    }

    public static void d(boolean expression) {
        checkArgument(expression);
    }

    public static void e(boolean expression, Object message) {
        checkArgument(expression, message);
    }

    public static void k(boolean expression) {
        checkState(expression);
    }

    public static void l(boolean expression, Object message) {
        checkState(expression, message);
    }

    public static void p(int start, int end, int size) {
        checkPositionIndexes(start, end, size);
    }

    public static int r(int index, int size) {
        return checkPositionIndex(index, size);
    }

    /**
     * Uses the runtime class's simple name, so a subclass's output starts with its own name, for
     * example Foo{, and an anonymous class gives an empty name.
     */
    public static hvj t(Object self) {
        return new hvj(self.getClass().getSimpleName());
    }
}
