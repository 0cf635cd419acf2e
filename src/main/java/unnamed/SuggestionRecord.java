/*
 * A message with a value string, a region, a result list and flags; dynamicMethod hands out the
 * default instance, new instances, builders and parsers by method number.
 */
package unnamed;

/** A suggestion list of a license info: value, region, results and internal/external flags. */
public final class SuggestionRecord extends ProtoMessage2<SuggestionRecord, MessageBuilder> implements MessageOrBuilder {
    public static final SuggestionRecord DEFAULT_INSTANCE = new SuggestionRecord();
    public String value = "";
    public Region region;
    /**
     * Starts as the shared empty list, cast to ProtoList, so a new record carries no results.
     */
    public ProtoList<ResultRecord> results = (ProtoList) EmptyList.EMPTY;
    public Flags flags;

    static {
        registerDefaultInstance(SuggestionRecord.class, DEFAULT_INSTANCE);
    }

    private SuggestionRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SuggestionRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Unlike the other cases, each request here builds a new parser.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
