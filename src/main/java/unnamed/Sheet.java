/*
 * Holds name, label and notes strings, an Insets value, an enabled flag, two Link2 links, a list
 * of Settings2 items and a Vector extra as public fields of one message. The object fields other
 * than items start null, and items starts as a shared empty list object. dynamicMethod answers the
 * numbered requests against the registered default.
 */
package unnamed;

public final class Sheet extends ProtoMessage2<Sheet, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Sheet> PARSER;

    public static final Sheet DEFAULT_INSTANCE = new Sheet();

    public String name = "";
    public String label = "";
    public String notes = "";
    public Insets insets;
    public boolean enabled;
    public Link2 source;
    /**
     * Cast through the raw ProtoList so the shared ProtoArrayList.EMPTY object can be typed as a
     * Settings2 list; all new Sheets share it until a new list is assigned.
     */
    public ProtoList<Settings2> items = (ProtoList<Settings2>) (ProtoList) ProtoArrayList.EMPTY;
    public Link2 medium;
    public Vector extra;

    private Sheet() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // Settings2.class, the element type of items, is the only non-string entry in the
            // array.
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Settings2.class,
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new Sheet();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Sheet> parser = PARSER;
                if (parser == null) {
                    synchronized (Sheet.class) {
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
        registerDefaultInstance(Sheet.class, DEFAULT_INSTANCE);
    }
}
