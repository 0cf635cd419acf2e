package unnamed;

/** Checks what a provides-method returns. */
public final class jvl {
    private jvl() {
    }

    /** A binding may not provide null; fail here rather than where the value is used. */
    public static <T> T e(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
