package unnamed;

public final class NetUtils {
    /** A provided engine may not be null. */
    public static <T> T verify(T provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    private NetUtils() {
    }
}
