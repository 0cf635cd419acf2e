/*
 * Wraps a single converted person in its attribute field. The class keeps one shared default,
 * registered in the static block after the field holding it is set, and dynamicMethod builds new
 * instances, builders and parsers over it.
 */
package unnamed;

/** A person as the people RPCs return it: the converted person (Attribute) of the answer. */
public final class Person extends ProtoMessage2<Person, MessageBuilder> implements MessageOrBuilder {
    public static final Person DEFAULT_INSTANCE = new Person();
    public Attribute attribute;
    static {
        registerDefaultInstance(Person.class, DEFAULT_INSTANCE);
    }

    private Person() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Person();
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
