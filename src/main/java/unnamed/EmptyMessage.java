/*
 * A message type with no fields of its own. Its dynamicMethod reports it initialized and supplies
 * its message info, a new instance, a builder, the shared default or the lazily built parser.
 */
package unnamed;

public final class EmptyMessage extends ProtoMessage2<EmptyMessage, MessageBuilder> implements MessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private static volatile Parser<EmptyMessage> PARSER;

    static {
        ProtoMessage2.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyMessage() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // With no fields there is nothing to describe, so null is passed where the other
                // types pass their array of entries.
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        null);
            }
            case 3:
                return new EmptyMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                // Callers take the class lock only while PARSER is still null. Once it is set,
                // they return the cached parser without locking.
                if (localParser == null) {
                    synchronized (EmptyMessage.class) {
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
