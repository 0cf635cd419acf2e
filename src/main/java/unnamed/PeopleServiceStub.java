/*
 * Declares each remote method once, at class load, as a unary descriptor and exposes it as a typed
 * call that returns a future. The channel, request context and metadata go to the base stub, whose
 * call() takes the descriptor and the request.
 */
package unnamed;

/** The people service's calls, on a stub that carries a request context and call metadata. */
public final class PeopleServiceStub extends ProfileServiceStub {
    /**
     * The null's array cast only chooses which PeopleServiceMethod constructor runs; the request
     * and response defaults fix what each descriptor marshals.
     */
    private static final MethodDescriptor GET_PEOPLE = descriptor(new PeopleServiceMethod((byte[]) null), ProfileRequest.DEFAULT_INSTANCE, FieldValueList.DEFAULT_INSTANCE);
    private static final MethodDescriptor LIST_RANKED_TARGETS = descriptor(new PeopleServiceMethod((char[]) null), PersonFieldSet.DEFAULT_INSTANCE, SourceSearchResult.DEFAULT_INSTANCE);
    private static final MethodDescriptor LIST_PEOPLE_BY_KNOWN_ID = descriptor(new PeopleServiceMethod((short[]) null), PersonBundle.DEFAULT_INSTANCE, AutocompleteSourceList.DEFAULT_INSTANCE);

    PeopleServiceStub(Channel channel, RequestContext context, CallMetadata metadata) {
        super(channel, context, metadata);
    }

    /**
     * Both marshallers are made from default instances, and the full method name is read from the
     * method's own descriptor.
     */
    private static MethodDescriptor descriptor(RpcMethod method, ProtoMessage2 request, ProtoMessage2 response) {
        MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = method.getMethodDescriptor().value;
        builder.requestMarshaller = ProtoUtils2.marshaller(request);
        builder.responseMarshaller = ProtoUtils2.marshaller(response);
        return builder.build();
    }

    public final ListenableFuture<FieldValueList> getPeople(ProfileRequest request) {
        return call(GET_PEOPLE, request);
    }

    public final ListenableFuture<AutocompleteSourceList> listPeople(PersonBundle request) {
        return call(LIST_PEOPLE_BY_KNOWN_ID, request);
    }

    /** The people the account interacts with most, best first (the top-N cache's source). */
    public final ListenableFuture<SourceSearchResult> request(PersonFieldSet request) {
        // Despite the method's name, this call goes through the ranked-targets descriptor, not
        // GET_PEOPLE.
        return call(LIST_RANKED_TARGETS, request);
    }
}
