/*
 * Carries an autocomplete suggestion's label, kind and payload, and answers the message runtime
 * through dynamicMethod. The default instance is created by its field initializer and registered
 * by the static block at class load.
 */
package unnamed;

/** One autocomplete suggestion: payload is a LicenseInfo (kind 4) or an Entry (kind 5). */
public final class Completion extends ProtoMessage2<Completion, MessageBuilder> implements MessageOrBuilder {
    public static final Completion DEFAULT_INSTANCE = new Completion();
    private static volatile Parser<Completion> PARSER;
    public String label = "";
    public int kind;
    public Object payload;

    static {
        ProtoMessage2.registerDefaultInstance(Completion.class, DEFAULT_INSTANCE);
    }

    private Completion() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Dispatch number 2, and numbers outside 1 to 7, reach the default branch and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Completion();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local; the re-check under the class lock keeps racing threads
                // from creating two parsers.
                Parser<Completion> parser = PARSER;
                if (parser == null) {
                    synchronized (Completion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
