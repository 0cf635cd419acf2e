package unnamed;

import java.util.Objects;

/** The shared function stream operators fall back to, and the check that it is in place. */
public final class FunctionChecks {
    /** Passes each value on unchanged. */
    public static final Function<Object, Object> DEFAULT_MAPPER = value -> value;

    private FunctionChecks() {}

    public static void verify() {
        Objects.requireNonNull(DEFAULT_MAPPER, "DEFAULT_MAPPER");
    }
}
