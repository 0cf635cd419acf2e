/*
 * Holds a license info's fields and answers the message runtime's numbered requests through
 * dynamicMethod. Those answers are a fixed initialized flag, message info, fresh instances,
 * builders, the default instance and one lazily made parser that all callers share.
 */
package unnamed;

/**
 * A license info as the server sends it (LicenseProtoMapper's LicenseInfo): the value of an autocomplete
 * field map, of a field value entry and of a search result's case 2. LicenseProtoMapper.buildLicenseInfo
 * converts it to an Attribute.
 */
public final class ProtoValue extends ProtoMessage2<ProtoValue, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();
    private static volatile Parser<ProtoValue> PARSER;
    public String name = "";
    /**
     * Each list field starts as the shared EmptyList.EMPTY, cast raw to its element type;
     * pageTable and settings start null.
     */
    public ProtoList<IdentityRecord> refs = (ProtoList) EmptyList.EMPTY;
    public ProtoList<SuggestionRecord> suggestionLists = (ProtoList) EmptyList.EMPTY;
    public ProtoList<Annotation2> groupRefs = (ProtoList) EmptyList.EMPTY;
    public ProtoList<Toggle> tags = (ProtoList) EmptyList.EMPTY;
    public ProtoList<SectionSource> entries = (ProtoList) EmptyList.EMPTY;
    public PageTable pageTable;
    public SettingsSource settings;

    static {
        ProtoMessage2.registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    private ProtoValue() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1, so case k answers request k + 1; request 2 and any unknown
        // number fall to default and get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ProtoValue> parser = PARSER;
                if (parser == null) {
                    // Double-checked: the volatile PARSER is read again under the class lock, so
                    // two threads racing here still build only one parser.
                    synchronized (ProtoValue.class) {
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
