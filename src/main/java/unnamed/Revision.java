/*
 * Holds a label, a long timestamp, a sequence and a private flags int. It serves the base class
 * through dynamicMethod, with EnumVerifiers.REVISION in its message-info array. The default
 * instance is registered at class load, and the parser is created once on demand.
 */
package unnamed;

public final class Revision extends ProtoMessage2<Revision, MessageBuilder> implements MessageOrBuilder {
    public static final Revision DEFAULT_INSTANCE = new Revision();
    private static volatile Parser<Revision> PARSER;
    public String label = "";
    /**
     * A long, unlike the int fields, so it holds values beyond the int range.
     */
    public long timestamp;
    private int flags;
    public int sequence;

    static {
        ProtoMessage2.registerDefaultInstance(Revision.class, DEFAULT_INSTANCE);
    }

    private Revision() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The array is allocated anew on every call.
                Object[] objects = new Object[]{"", "", "", EnumVerifiers.REVISION, ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new Revision();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Threads take the class lock only while PARSER is still null, and the re-check
                // there prevents a second ParserImpl.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (Revision.class) {
                        Parser localParser2 = PARSER;
                        if (localParser2 == null) {
                            ParserImpl parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                            return parserImpl;
                        }
                        return localParser2;
                    }
                }
                return localParser;
            }
        }
        return null;
    }
}
