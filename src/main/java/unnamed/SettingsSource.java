/*
 * Holds an enabled flag and a request as a message whose hooks are answered by dynamicMethod, with
 * one default instance registered when the class loads.
 */
package unnamed;

/** The settings of a license info: enabled, and the request it was made for. */
public final class SettingsSource extends ProtoMessage2<SettingsSource, MessageBuilder> implements MessageOrBuilder {
    public static final SettingsSource DEFAULT_INSTANCE = new SettingsSource();
    public boolean enabled;
    public RequestSource request;

    static {
        // Runs only after DEFAULT_INSTANCE is set, since static parts run top to bottom.
        registerDefaultInstance(SettingsSource.class, DEFAULT_INSTANCE);
    }

    private SettingsSource() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Only codes 0 and 3 to 6, after subtracting one, have cases; 2 and any other code yield
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SettingsSource();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Each call builds a new parser, and none is kept between calls.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
