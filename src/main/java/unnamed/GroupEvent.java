/*
 * Carries one group event as a message with public fields. dynamicMethod gives the runtime a new
 * instance, a builder, the default registered at class load, or one parser that all callers share
 * once it is made.
 */
package unnamed;

/** An event about a group of results: what was done, from where, and the group's shape and timing. */
public final class GroupEvent extends ProtoMessage2<GroupEvent, MessageBuilder> implements MessageOrBuilder {
    public static final GroupEvent DEFAULT_INSTANCE = new GroupEvent();
    private static volatile Parser<GroupEvent> PARSER;
    public int bitField0;
    public int action;
    public int source;
    public int groupSize;
    public int membership;
    public int visibility;
    public int scope;
    public long durationMicros;
    public int count;
    public int limit;
    /**
     * Null until something is assigned; nothing in this class substitutes a default instance for
     * it.
     */
    public TimestampPair timestamps;

    static {
        ProtoMessage2.registerDefaultInstance(GroupEvent.class, DEFAULT_INSTANCE);
    }

    private GroupEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case labels are the code minus one: code 1 returns the byte 1, code 3 the message info
        // built from the default instance, and code 2 null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new GroupEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made lazily and only once. The volatile field lets later calls
                // skip the lock once it is published, and the second check under the lock keeps
                // two parsers from being stored.
                Parser<GroupEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupEvent.class) {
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
