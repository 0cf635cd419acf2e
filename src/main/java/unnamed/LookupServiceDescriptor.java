package unnamed;

/** The lookup service (Autocomplete, Warmup, Lookup, SmartAddress). */
final class LookupServiceDescriptor {
    /** Method names are appended to this to give "<service>/<method>", as AutocompleteLookup names them. */
    static final Tag SERVICE_TAG = Tag.of("peoplestack.PeopleStackAutocompleteService/");
    static final RpcServiceInfo INSTANCE = new RpcServiceInfo(SERVICE_TAG, AnnotationTypeSet.of("https://www.googleapis.com/auth/peopleapi.readonly"));

    private LookupServiceDescriptor() {
    }
}
