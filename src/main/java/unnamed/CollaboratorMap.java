/*
 * Protobuf-lite message holding a map from collaborator name to CollaboratorValue. Each instance
 * starts with the shared empty map and gets its own mutable copy only when mutableMap is first
 * called for editing. The default instance is registered when the class loads, and dynamicMethod
 * answers the runtime's numbered requests, building the parser lazily.
 */
package unnamed;

import java.util.Map;

/** Names keyed by a collaborator name, each with its primary name and aliases (see ValueFunction). */
public final class CollaboratorMap extends ProtoMessage2<CollaboratorMap, MessageBuilder> implements MessageOrBuilder {
    public static final CollaboratorMap DEFAULT_INSTANCE = new CollaboratorMap();
    private static volatile Parser<CollaboratorMap> PARSER;
    /**
     * Every new instance shares this one empty map until it is edited.
     */
    public ProtoMap<String, CollaboratorValue> entries = ProtoMap.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(CollaboratorMap.class, DEFAULT_INSTANCE);
    }

    private CollaboratorMap() {
    }

    /** The entries for editing; a built (frozen) map is swapped for a copy first. */
    final Map<String, CollaboratorValue> mutableMap() {
        // Without this check, edits would go into the shared EMPTY map or a frozen one. For
        // example, the first call on a fresh message swaps EMPTY for a mutable copy, and a second
        // call finds isMutable true and returns that same copy.
        if (!entries.isMutable) {
            entries = entries.mutableCopy();
        }
        return entries;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
        // default, 7 the parser; other numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new CollaboratorMap();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The lock is taken only while no parser is stored, and the value is re-read
                // inside it, so a single parser is created.
                Parser<CollaboratorMap> parser = PARSER;
                if (parser == null) {
                    synchronized (CollaboratorMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
