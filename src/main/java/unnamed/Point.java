/*
 * Holds two float coordinates. It follows the same pattern as the other messages here, but also
 * builds message info and keeps one parser cached in the volatile PARSER field.
 */
package unnamed;

/** A layer's position. */
public final class Point extends ProtoMessage2<Point, MessageBuilder> implements MessageOrBuilder {
    public static final Point DEFAULT_INSTANCE = new Point();
    private static volatile Parser<Point> PARSER;
    public float x;
    public float y;

    static {
        ProtoMessage2.registerDefaultInstance(Point.class, DEFAULT_INSTANCE);
    }

    private Point() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Point();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first check avoids the lock once PARSER is set. The second check, inside the
                // lock, stops two threads that both read null from each storing a parser, so every
                // caller gets the same instance.
                Parser<Point> parser = PARSER;
                if (parser == null) {
                    synchronized (Point.class) {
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
