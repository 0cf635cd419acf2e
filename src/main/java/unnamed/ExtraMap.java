package unnamed;

import java.util.HashMap;

/**
 * The logged items a request carries, by key, and the Integer value the request stores beside
 * them.
 */
public final class ExtraMap extends HashMap<String, ExtraValue> {
    public Integer intValue;
}
