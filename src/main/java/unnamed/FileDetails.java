/*
 * Message type with three strings, name, owner and location, each starting empty, and an int,
 * revision, starting at 0. Loading the class registers its default instance, and dynamicMethod
 * serves instances, builders, field info and one shared parser.
 */
package unnamed;

public final class FileDetails extends Message<FileDetails, MessageBuilder> implements MessageOrBuilder {
    public String name = "";
    public String owner = "";
    public String location = "";
    public int revision;
    public static final FileDetails DEFAULT_INSTANCE = new FileDetails();
    private static volatile Parser<FileDetails> PARSER;

    private FileDetails() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has four entries, the same count as the fields declared above.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "" });
            case 3:
                return new FileDetails();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first caller ever takes the class lock; later calls return the cached
                // volatile PARSER directly.
                Parser<FileDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (FileDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                FileDetails.class, DEFAULT_INSTANCE);
    }
}
