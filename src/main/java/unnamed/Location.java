/*
 * Location is a message holding a CoordinateList, a list of Annotation messages and a TimeRange,
 * with dynamicMethod serving the numbered operations from the ProtoMessage2 base. The message
 * fields start null, and the list starts as the shared empty list.
 */
package unnamed;

public final class Location extends ProtoMessage2<Location, MessageBuilder> implements MessageOrBuilder
{
    public static final Location DEFAULT_INSTANCE;
    private static volatile Parser<Location> parser;
    public CoordinateList coordinateList;
    public ProtoList<Annotation> annotations;
    public TimeRange range;
    
    private Location() {
        this.annotations = (ProtoList<Annotation>) (ProtoList) ProtoArrayList.EMPTY;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For example, n = 6 reaches case 5 and returns DEFAULT_INSTANCE itself, not a copy.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Location.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Location();
            }
            case 2: {
                // Annotation.class, the element type of annotations, is the only Class entry in
                // the array.
                return ProtoMessage2.newMessageInfo(Location.DEFAULT_INSTANCE, "", new Object[] { "", Annotation.class, "", "" });
            }
            case 5: {
                return Location.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Location> parser2;
                // The unlocked check returns at once after the first creation, and the locked
                // recheck stops a racing thread from making a second parser.
                if ((parser2 = Location.parser) == null) {
                    synchronized (Location.class) {
                        if ((parser2 = Location.parser) == null) {
                            parser2 = new ParserImpl<>(Location.DEFAULT_INSTANCE);
                            Location.parser = parser2;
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
        ProtoMessage2.registerDefaultInstance(Location.class, DEFAULT_INSTANCE = new Location());
    }
}
