/*
 * Carries no fields. Its behaviour comes from the base class and from dynamicMethod, which makes
 * new instances, builders over the default and a parser for each request.
 */
package unnamed;

/** The request settings part of a PersonBundle; no caller sets or reads its fields. */
public final class PersonSettings extends ProtoMessage2<PersonSettings, MessageBuilder> implements MessageOrBuilder {
    public static final PersonSettings DEFAULT_INSTANCE = new PersonSettings();
    static {
        // Registration comes after DEFAULT_INSTANCE is set, since static initializers run top to
        // bottom.
        registerDefaultInstance(PersonSettings.class, DEFAULT_INSTANCE);
    }

    private PersonSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new PersonSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
