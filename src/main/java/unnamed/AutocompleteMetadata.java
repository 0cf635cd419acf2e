/*
 * AutocompleteMetadata carries one boolean, enabled, which starts false; dynamicMethod serves the
 * message runtime's numbered requests and creates the parser once, then caches it.
 */
package unnamed;

/** What the people service says about an autocomplete answer. */
public final class AutocompleteMetadata extends ProtoMessage2<AutocompleteMetadata, MessageBuilder> implements MessageOrBuilder {
    public static final AutocompleteMetadata DEFAULT_INSTANCE = new AutocompleteMetadata();
    private static volatile Parser<AutocompleteMetadata> PARSER;
    public boolean enabled;

    static {
        // Registers DEFAULT_INSTANCE, the object that method 6 returns, when the class loads.
        ProtoMessage2.registerDefaultInstance(AutocompleteMetadata.class, DEFAULT_INSTANCE);
    }

    private AutocompleteMetadata() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // For example, method 4 becomes case 3 and returns a new message with every field at its
        // default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AutocompleteMetadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AutocompleteMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (AutocompleteMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Only the first caller to find PARSER null inside the lock creates
                            // it; later calls return that same object.
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Numbers with no case return null.
            default:
                return null;
        }
    }
}
