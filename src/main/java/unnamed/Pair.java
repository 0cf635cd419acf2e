package unnamed;

/** A pair of values; the platform's android.util.Pair under the name ValueFunction's key uses. */
public final class Pair<F, S> extends android.util.Pair<F, S> {
    public Pair(F first, S second) {
        super(first, second);
    }
}
