package unnamed;

/**
 * The message runtime's hashing, as callers reach it: look up the strategy for a message, then hash
 * it. Every message hashes through its own hashCode(), which the runtime works out from its fields,
 * so one strategy serves all; strategy/defaultStrategy/instance/INSTANCE, schemaFor/strategyFor and
 * hashOf/hashCode are the callers' spellings.
 */
public final class HashStrategies {
    public static final HashStrategies strategy = new HashStrategies();
    public static final HashStrategies defaultStrategy = strategy;
    public static final HashStrategies instance = strategy;
    public static final HashStrategies INSTANCE = strategy;

    private HashStrategies() {
    }

    public final HashStrategies schemaFor(Object message) {
        return this;
    }

    public final HashStrategies strategyFor(Object message) {
        return this;
    }

    public final int hashOf(Object message) {
        return message.hashCode();
    }

    public final int hashCode(Object message) {
        return message.hashCode();
    }
}
