/*
 * Defines a message holding a module name on the ProtoMessage2 base. The static block registers a
 * shared default instance. dynamicMethod answers the base class's requests for that instance,
 * fresh instances, builders and a parser. The constructor is private, so new instances come only
 * from dynamicMethod.
 */
package unnamed;

/** The app module a metric belongs to. */
public final class ModuleInfo extends ProtoMessage2<ModuleInfo, MessageBuilder> implements MessageOrBuilder {
    public static final ModuleInfo DEFAULT_INSTANCE = new ModuleInfo();
    private static volatile Parser<ModuleInfo> PARSER;
    public int bitField0;
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(ModuleInfo.class, DEFAULT_INSTANCE);
    }

    private ModuleInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The switch works on method - 1, so a code with no case, such as 2 or any above 7, falls
        // to the default and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ModuleInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so at most one ParserImpl is stored even when threads race here.
                Parser<ModuleInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ModuleInfo.class) {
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
