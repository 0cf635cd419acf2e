package unnamed;

/**
 * A value that may be absent. hvk, Optional, OptionalValue, MaybeValue and Target are other names
 * callers use for it; the factories hand out Target, the lowest of them, so any caller may hold the
 * result. The absent value is the one AbsentOptional.INSTANCE. a/b/c/e/g/h are the spellings some
 * callers use for isPresent/get/or/orNull/of/fromNullable, f for transform.
 */
public abstract class AccountModelTarget<T> {

    public abstract boolean isPresent();

    /** Throws IllegalStateException when absent. */
    public abstract T get();

    public abstract T or(T defaultValue);

    public abstract <V> Target<V> transform(Mapping<? super T, V> function);

    public static <T> Target<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Present<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Target<T> fromNullable(T value) {
        return value == null ? (Target<T>) AbsentOptional.INSTANCE : new Present<>(value);
    }

    public static <T> Target<T> g(T value) {
        return of(value);
    }

    public static <T> Target<T> h(T value) {
        return fromNullable(value);
    }

    public final T orNull() {
        return or(null);
    }

    public final T e() {
        return orNull();
    }

    public final T orElse(T defaultValue) {
        return or(defaultValue);
    }

    public final T c(T defaultValue) {
        return or(defaultValue);
    }

    public final boolean a() {
        return isPresent();
    }

    public final T b() {
        return get();
    }

    public final T getValue() {
        return get();
    }

    public final <V> Target<V> f(Mapping<? super T, V> function) {
        return transform(function);
    }

    private static final class Present<T> extends Target<T> {
        private final T value;

        Present(T value) {
            this.value = value;
        }

        @Override
        public final boolean isPresent() {
            return true;
        }

        @Override
        public final T get() {
            return value;
        }

        @Override
        public final T or(T defaultValue) {
            return value;
        }

        @Override
        public final <V> Target<V> transform(Mapping<? super T, V> function) {
            return of(function.apply(value));
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Present && value.equals(((Present<?>) other).value);
        }

        @Override
        public final int hashCode() {
            return 0x598df91c + value.hashCode();
        }

        @Override
        public final String toString() {
            return "Optional.of(" + value + ")";
        }
    }
}
