/*
 * One record serves every entry kind, and each kind reads and writes only its own fields, leaving
 * the rest at their defaults. Strings start empty, numbers at zero, flags false, sub-messages null
 * and items as the frozen empty list. Loading the class registers the default instance, and
 * dynamicMethod gives the runtime instances, builders, empty message info and a single cached
 * parser.
 */
package unnamed;

/**
 * The entry message callers use for projects, collections, versions and files alike: one record
 * with the union of the fields they read and write.
 */
public final class EntryMessage extends ProtoMessage2<EntryMessage, MessageBuilder> implements MessageOrBuilder, EntryMessageBase, FileMessage {
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    private static volatile Parser<EntryMessage> PARSER;
    /**
     * Each string field starts as the empty string, so a fresh entry reads as "" rather than null.
     */
    public String name = "";
    public String title = "";
    public String displayName = "";
    public String description = "";
    public String text = "";
    public String label = "";
    public String fileName = "";
    public String mimeType = "";
    public String url = "";
    public String imageUrl = "";
    public String thumbnailUrl = "";
    public String path = "";
    public String source = "";
    public String parentName = "";
    public String projectName = "";
    public String folderName = "";
    public String versionName = "";
    public int kind;
    public int level;
    public int index;
    public int position;
    public int rank;
    public int revision;
    public int count;
    public boolean hasCount;
    public int versionNumber;
    public long seconds;
    public boolean hidden;
    public boolean flagged;
    public boolean stale;
    public boolean isCollection;
    public boolean isNested;
    public boolean useFont;
    public ProjectMetadata projectMetadata;
    public ProjectMetadata project;
    public AttributeMessage attributes;
    public AttributeMessage attribute;
    public StyleMessage style;
    public StyleMessage createdTime;
    public RangeMessage range;
    public BoundsMessage bounds;
    public NameMessage2 caption;
    public ExtraMessage extra;
    public EventMessage event;
    public UserInfo author;
    public FrameStats stats;
    public StreamInfo stream;
    /**
     * Nested entries of this same type; the list starts as the shared frozen EmptyList, so adding
     * needs a mutable copy first.
     */
    public ProtoList<EntryMessage> items = (ProtoList<EntryMessage>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    private EntryMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Each case is the request code less one; code 2 and any code past 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EntryMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One parser is made lazily and shared, and the volatile read outside the lock
                // lets later calls skip synchronizing.
                Parser<EntryMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryMessage.class) {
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
