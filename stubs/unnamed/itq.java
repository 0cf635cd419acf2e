// Stand-in for ExoPlayer's assertions.
package unnamed;

/**
 * The player library's checks (m, l: not null; j: state; h: argument), on Preconditions. An
 * instance is the DASH source's default loader factory, which adds nothing of its own.
 */
public final class itq {
    public static <T> T m(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T l(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void j(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void h(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
