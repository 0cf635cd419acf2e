package unnamed;

/** Preconditions under the names the injection code uses. */
public final class NullChecks extends Preconditions {
    private NullChecks() {
    }

    /** For a value a provider returns, which may not be null. */
    public static <T> T requireProvided(T value) {
        return checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> T check(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }
}
