package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The visual element tags known by name, so a view tagged "ve=name" can be logged under its tag.
 * Screens register their tags before their views are bound.
 */
public final class VisualElementRegistry {
    private static final Map<String, VisualElementTag> TAGS = new ConcurrentHashMap<>();

    private VisualElementRegistry() {
    }

    public static void register(String name, VisualElementTag tag) {
        TAGS.put(name, tag);
    }

    /** The tag registered under name, or null for a name nobody registered. */
    public static VisualElementTag findTag(String name) {
        return TAGS.get(name);
    }
}
