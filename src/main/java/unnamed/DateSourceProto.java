/*
 * A message type whose static block records DEFAULT_INSTANCE under its class through
 * ProtoMessage2.registerDefaultInstance. dynamicMethod answers numbered requests for the default
 * instance, new instances, builders, message info and the parser. The private constructor means
 * DEFAULT_INSTANCE and dynamicMethod are the only ways to get an instance; sourceCase and source
 * hold which source is set.
 */
package unnamed;

/** Where a date came from: sourceCase 1 the device, 2 an account (source is then a ProtoDetails2). */
public final class DateSourceProto extends ProtoMessage2<DateSourceProto, MessageBuilder> implements MessageOrBuilder {
    public static final DateSourceProto DEFAULT_INSTANCE = new DateSourceProto();
    private static volatile Parser<DateSourceProto> PARSER;
    public int sourceCase;
    public Object source;

    static {
        ProtoMessage2.registerDefaultInstance(DateSourceProto.class, DEFAULT_INSTANCE);
    }

    private DateSourceProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1, so method 1 lands on case 0 and gets the byte 1, while
        // method 2 and any number not listed fall to default and get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new DateSourceProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser is made lazily, once. The volatile PARSER and the second read under
                // the class lock mean that two racing threads end up sharing one parser.
                Parser<DateSourceProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DateSourceProto.class) {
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
