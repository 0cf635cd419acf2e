package unnamed;

/** The autocomplete service (ListAutocompletions). */
final class AutocompleteServiceDescriptor {
    /** Method names are appended to this to give "<service>/<method>", as PeopleApiAutocompleteStub names them. */
    static final Tag SERVICE_TAG = Tag.of("google.internal.people.v2.minimal.PeopleApiAutocompleteMinimalService/");
    static final RpcServiceInfo INSTANCE = new RpcServiceInfo(SERVICE_TAG, AnnotationTypeSet.of("https://www.googleapis.com/auth/peopleapi.readonly"));

    private AutocompleteServiceDescriptor() {
    }
}
