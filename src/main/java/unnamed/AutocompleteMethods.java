package unnamed;

/** Descriptor of the people autocomplete method, built on first use by PeopleApiAutocompleteStub. */
final class AutocompleteMethods {
    static volatile MethodDescriptor listAutocompletionsMethod;

    private AutocompleteMethods() {
    }
}
