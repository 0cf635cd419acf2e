/*
 * Holds an int mode, a float scale and a Vertex position as public fields, with position left null
 * until set. dynamicMethod turns a request number into one of the standard results, and the class
 * registers its single default instance once it is initialised.
 */
package unnamed;

public final class BorderSettings extends ProtoMessage2<BorderSettings, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<BorderSettings> PARSER;

    public static final BorderSettings DEFAULT_INSTANCE = new BorderSettings();

    public int mode;
    public float scale;
    public Vertex position;

    /**
     * Reading an object-typed static field makes the JVM initialise ProtoDefaults first if it has
     * not been already, so building DEFAULT_INSTANCE here also brings ProtoDefaults up.
     */
    private BorderSettings() {
        // Reads the shared empty default; the value itself is not kept.
        ProtoDefaults emptyDefault = ProtoDefaults.INSTANCE_ByteSequence;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Requests 1 and 3 to 7 reach a case after the subtraction, so 7 becomes 6 and returns the
        // parser; request 2 and any number below 1 or above 7 fall to default and return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new BorderSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<BorderSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (BorderSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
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

    static {
        registerDefaultInstance(BorderSettings.class, DEFAULT_INSTANCE);
    }
}
