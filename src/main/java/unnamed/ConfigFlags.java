package unnamed;

import java.util.function.Supplier;

/** People-cache settings that a stored override can set; without one the cache's config stands. */
public final class ConfigFlags {
    static final String NAMESPACE = "com.google.android.libraries.social.populous";
    static final String MAX_RESULT_AGE_MILLIS = "max_result_age_millis";

    private static final ConfigFlags VALUES = new ConfigFlags();
    public static final Supplier<ConfigFlags> provider = () -> VALUES;

    public static boolean hasOverride() {
        return HermeticOverridesResult.current.get(NAMESPACE, MAX_RESULT_AGE_MILLIS) != null;
    }

    /** Only read when hasOverride(). */
    public final long maxResultAgeMillis() {
        return Long.parseLong(HermeticOverridesResult.current.get(NAMESPACE, MAX_RESULT_AGE_MILLIS));
    }
}
