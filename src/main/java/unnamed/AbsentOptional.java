/*
 * One shared object stands for a missing value. isPresent is false, get throws, or hands back the
 * default it is given, and transform returns this object without calling the function.
 */
package unnamed;

/** The one absent AccountModelTarget; it equals only itself. Raw, so it stands for any type. */
@SuppressWarnings("rawtypes")
public final class AbsentOptional extends Target {
    public static final AbsentOptional INSTANCE = new AbsentOptional();
    /**
     * ABSENT is the same object as INSTANCE, under a second name.
     */
    public static final AbsentOptional ABSENT = INSTANCE;

    /**
     * The constructor is private, so INSTANCE stays the only one.
     */
    private AbsentOptional() {
    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final Object or(Object defaultValue) {
        return defaultValue;
    }

    @Override
    public final Target transform(Mapping function) {
        return this;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every use of the absent value hashes the same.
        return 0x79a31aac;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
