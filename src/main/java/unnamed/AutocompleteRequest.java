package unnamed;

/** The people autocomplete request; the app never fills or sends one (listAutocompletions has no caller). */
public final class AutocompleteRequest extends ProtoMessage2<AutocompleteRequest, MessageBuilder> implements MessageOrBuilder {
    public static final AutocompleteRequest DEFAULT_INSTANCE = new AutocompleteRequest();

    static {
        ProtoMessage2.registerDefaultInstance(AutocompleteRequest.class, DEFAULT_INSTANCE);
    }

    private AutocompleteRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new AutocompleteRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
