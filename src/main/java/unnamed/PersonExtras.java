/*
 * Has no fields, so every instance carries the same content as DEFAULT_INSTANCE. dynamicMethod
 * answers with a new instance, a builder or a parser over that default, or null for method values
 * it does not list.
 */
package unnamed;

/** An optional part of the people requests (PersonBundle.extras, PersonFieldSet.addressField); no caller sets or reads its fields. */
public final class PersonExtras extends ProtoMessage2<PersonExtras, MessageBuilder> implements MessageOrBuilder {
    public static final PersonExtras DEFAULT_INSTANCE = new PersonExtras();
    static {
        registerDefaultInstance(PersonExtras.class, DEFAULT_INSTANCE);
    }

    private PersonExtras() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // A new parser is made on each request.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new PersonExtras();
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
