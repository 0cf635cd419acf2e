/*
 * Holds an int index, title, subtitle and description strings, a Link2 owner and a Label parent as
 * public fields of one message. The string fields start non-null and the two message fields start
 * null. dynamicMethod serves the registered default, new instances, builders, message info and a
 * parser built on first use.
 */
package unnamed;

public final class Node extends ProtoMessage2<Node, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Node> PARSER;

    public static final Node DEFAULT_INSTANCE = new Node();

    public int index;
    public String title = "";
    public String subtitle = "";
    public String description = "";
    /**
     * A Link2 whose own source and target may also be null.
     */
    public Link2 owner;
    public Label parent;

    private Node() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            // Request 1 always yields the byte 1, boxed as a Byte; no case reads arg or the
            // receiver's fields.
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new Node();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Node> parser = PARSER;
                if (parser == null) {
                    synchronized (Node.class) {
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
        registerDefaultInstance(Node.class, DEFAULT_INSTANCE);
    }
}
