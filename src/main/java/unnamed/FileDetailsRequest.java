/*
 * Request message with the same field set as FileDetails: name, owner and location strings, each
 * starting empty, and revision, an int starting at 0. Loading the class registers
 * DEFAULT_INSTANCE, and dynamicMethod supplies instances, builders, field info and a lazily
 * created parser.
 */
package unnamed;

public final class FileDetailsRequest extends Message<FileDetailsRequest, MessageBuilder> implements MessageOrBuilder {
    public String name = "";
    public String owner = "";
    public String location = "";
    /**
     * A primitive int, so an unset revision reads as 0, never null.
     */
    public int revision;
    public static final FileDetailsRequest DEFAULT_INSTANCE = new FileDetailsRequest();
    private static volatile Parser<FileDetailsRequest> PARSER;

    private FileDetailsRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "" });
            case 3:
                return new FileDetailsRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read of PARSER inside the synchronized block keeps two threads that
                // both saw null from creating separate parsers.
                Parser<FileDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (FileDetailsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Unmatched codes, such as 2 (case 1) or 8 (case 7), fall out of the switch and return
        // null.
        return null;
    }

    static {
        Message.registerDefaultInstance(
                FileDetailsRequest.class, DEFAULT_INSTANCE);
    }
}
