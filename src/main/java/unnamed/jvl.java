package unnamed;

/** Checks what a provides-method returns, under the short name the generated factories use. */
public final class jvl {
    private jvl() {
    }

    public static <T> T e(T value) {
        return NullChecks.requireProvided(value);
    }
}
