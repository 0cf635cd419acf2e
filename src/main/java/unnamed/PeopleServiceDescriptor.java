package unnamed;

/** The people service (GetPeople, ListPeopleByKnownId, ListRankedTargets, ListContactPeople). */
final class PeopleServiceDescriptor {
    /** Method names are appended to this to give "<service>/<method>". */
    static final Tag SERVICE_TAG = Tag.of("people.PeopleService/");
    static final RpcServiceInfo INSTANCE = new RpcServiceInfo(SERVICE_TAG, AnnotationTypeSet.of("https://www.googleapis.com/auth/peopleapi.readonly"));

    private PeopleServiceDescriptor() {
    }
}
