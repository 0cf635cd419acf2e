package unnamed;

import android.util.Pair;

/** Takes a pair's first value; AnnotationOverlay uses it to pull the drawables out of its layer stack. */
final class PairFirstFunction<F> implements Mapping<Pair<F, ?>, F> {
    @SuppressWarnings("rawtypes")
    static final PairFirstFunction INSTANCE = new PairFirstFunction<>();

    @Override
    public final F apply(Pair<F, ?> pair) {
        return pair.first;
    }
}
