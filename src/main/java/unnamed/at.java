/*
 * Builds two derived live data types on x. One subscribes to whichever live data the picker
 * returns; the other drops repeated values. Each subscribes to its source with observeForever in
 * a, drops that subscription in j, and forwards values with h.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

/** Live data derived from live data; sources are observed only while the result is observed. */
public final class at {
    private at() {}

    /** Follows the live data that pick gives for each value of the source. */
    public static <T, R> u<R> f(u<T> source, Function<? super T, ? extends u<R>> pick) {
        return new Switching<>(source, pick);
    }

    /** Passes on only values that differ from the one before. */
    public static <T> u<T> g(u<T> source) {
        return new Distinct<>(source);
    }

    private static final class Switching<T, R> extends x<R> {
        private final u<T> source;
        private final y<R> follow = this::h;
        private final y<T> choose;
        private u<R> current;

        Switching(u<T> source, Function<? super T, ? extends u<R>> pick) {
            this.source = source;
            this.choose = value -> {
                u<R> next = pick.apply(value);
                // If pick returns the same live data again, the existing subscription is kept
                // rather than made again.
                if (next == current) {
                    return;
                }
                if (current != null) {
                    // The old live data is dropped first, so its later values stop reaching this
                    // result. A null pick leaves nothing followed.
                    current.removeObserver(follow);
                }
                current = next;
                if (current != null) {
                    current.observeForever(follow);
                }
            };
        }

        @Override
        protected void a() {
            source.observeForever(choose);
        }

        @Override
        protected void j() {
            source.removeObserver(choose);
            if (current != null) {
                current.removeObserver(follow);
                // Cleared so that, after j, the next value subscribes again even if pick returns
                // the same live data, which the equality check would otherwise skip.
                current = null;
            }
        }
    }

    private static final class Distinct<T> extends x<T> {
        private final u<T> source;
        /**
         * Lets the first value through even when it equals the current value, such as a first
         * null.
         */
        private boolean set;
        private final y<T> pass = value -> {
            if (!set || !Objects.equals(value, getValue())) {
                set = true;
                h(value);
            }
        };

        Distinct(u<T> source) {
            this.source = source;
        }

        @Override
        protected void a() {
            source.observeForever(pass);
        }

        @Override
        protected void j() {
            source.removeObserver(pass);
        }
    }
}
