package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flag overrides read from the stored overrides file: namespace, then flag name, to value. */
public final class HermeticOverridesResult {
    /** The overrides in force: those last loaded (see HermeticOverrides), none before. */
    public static volatile HermeticOverridesResult current = new HermeticOverridesResult(new HashMap<>());

    private final Map<String, Map<String, String>> overrides;

    public HermeticOverridesResult(Map<String, Map<String, String>> overrides) {
        this.overrides = overrides;
    }

    /** The stored value, or null when the flag is not overridden. */
    public final String get(String namespace, String name) {
        Map<String, String> flags = overrides.get(namespace);
        return flags == null ? null : flags.get(name);
    }
}
