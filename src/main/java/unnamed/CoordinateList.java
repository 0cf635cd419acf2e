/*
 * CoordinateList is a message holding a list of Coordinates messages and an int count, with
 * dynamicMethod serving the numbered operations the ProtoMessage2 base asks for. DEFAULT_INSTANCE
 * is made in the static block and backs the builder, default and parser cases.
 */
package unnamed;

public final class CoordinateList extends ProtoMessage2<CoordinateList, MessageBuilder> implements MessageOrBuilder
{
    public static final CoordinateList DEFAULT_INSTANCE;
    private static volatile Parser<CoordinateList> parser;
    public ProtoList<Coordinates> coordinates;
    public int count;
    
    /**
     * coordinates starts as the shared empty list, and count stays 0.
     */
    private CoordinateList() {
        this.coordinates = (ProtoList<Coordinates>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Case k answers n = k + 1; for example n = 5 reaches case 4 and returns a new builder
        // over DEFAULT_INSTANCE.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(CoordinateList.DEFAULT_INSTANCE);
            }
            case 3: {
                return new CoordinateList();
            }
            case 2: {
                // Coordinates.class, the element type of coordinates, is the only Class entry in
                // the array.
                return ProtoMessage2.newMessageInfo(CoordinateList.DEFAULT_INSTANCE, "", new Object[] { "", "", Coordinates.class });
            }
            case 5: {
                return CoordinateList.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<CoordinateList> parser2;
                if ((parser2 = CoordinateList.parser) == null) {
                    synchronized (CoordinateList.class) {
                        if ((parser2 = CoordinateList.parser) == null) {
                            parser2 = new ParserImpl<>(CoordinateList.DEFAULT_INSTANCE);
                            CoordinateList.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        ProtoMessage2.registerDefaultInstance(CoordinateList.class, DEFAULT_INSTANCE = new CoordinateList());
    }
}
