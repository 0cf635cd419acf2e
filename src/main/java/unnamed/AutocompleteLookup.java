/*
 * Builds and sends one remote Lookup request for a batch of contact identifiers. a() fills a
 * ProfileRecords message with the affinity type's value as count, a LookupContext as metadata and
 * one ProfileValue per candidate. It then sets the call's deadline, account, settings and session
 * info from the owning AutocompleteCoordinator. The unary method descriptor is created once and
 * shared, and the call's result is combined with the CallMetadata passed along with the call.
 */
package unnamed;

import java.util.List;

/**
 * Holds the coordinator, the request settings and the candidate identifiers for exactly one
 * lookup.
 */
final class AutocompleteLookup implements imc {
    private final AutocompleteCoordinator owner;
    private final ParcelableRef request;
    private final List candidates;

    @Override
    public final inv a() {
        AutocompleteCoordinator owner = this.owner;
        ParcelableRef request = this.request;
        List candidates = this.candidates;
        ProfileServiceStub transport = owner.rpcClient.channel;
        jbp requestBuilder = ProfileRecords.DEFAULT_INSTANCE.m();
        AffinityType type = request.affinityType;
        if (requestBuilder.c) {
            requestBuilder.i();
            requestBuilder.c = false;
        }
        ProfileRecords records = (ProfileRecords) requestBuilder.b;
        // Bit 1 of version accompanies count; bit 2 is set once the metadata is stored below.
        records.count = type.value;
        records.version |= 1;
        jbp contextBuilder = LookupContext.DEFAULT_INSTANCE.m();
        if (contextBuilder.c) {
            contextBuilder.i();
            contextBuilder.c = false;
        }
        LookupContext context = (LookupContext) contextBuilder.b;
        // Fixed context values, so every request carries the same LookupContext.
        context.mode = 2;
        context.presenceBits |= 1;
        if (requestBuilder.c) {
            requestBuilder.i();
            requestBuilder.c = false;
        }
        ProfileRecords recordsWithContext = (ProfileRecords) requestBuilder.b;
        LookupContext contextMessage = (LookupContext) contextBuilder.o();
        contextMessage.getClass();
        recordsWithContext.metadata = contextMessage;
        recordsWithContext.version |= 2;
        for (ContactIdentifier key : (List<ContactIdentifier>) candidates) {
            KeyType defaultType = KeyType.EMAIL;
            IdentifierType defaultIdType = IdentifierType.EMAIL;
            ProfileValue profileValue;
            // Key type ordinals 0, 1 and 2 become ProfileValue types 1, 2 and 3 carrying
            // key.value; any other ordinal appends the default ProfileValue, so every candidate
            // still adds one entry. Example: candidates with ordinals 0 and 2 and values "a" and
            // "p" give values [(1, "a"), (3, "p")].
            switch (key.type.ordinal()) {
                case 0:
                    {
                        jbp valueBuilder = ProfileValue.DEFAULT_INSTANCE.m();
                        String id = key.value;
                        if (valueBuilder.c) {
                            valueBuilder.i();
                            valueBuilder.c = false;
                        }
                        ProfileValue valueMsg = (ProfileValue) valueBuilder.b;
                        // getClass throws NullPointerException for a null key value, which aborts
                        // building the whole request rather than skipping that candidate.
                        id.getClass();
                        valueMsg.type = 1;
                        valueMsg.value = id;
                        profileValue = (ProfileValue) valueBuilder.o();
                        break;
                    }
                case 1:
                    {
                        jbp valueBuilder = ProfileValue.DEFAULT_INSTANCE.m();
                        String id = key.value;
                        if (valueBuilder.c) {
                            valueBuilder.i();
                            valueBuilder.c = false;
                        }
                        ProfileValue valueMsg = (ProfileValue) valueBuilder.b;
                        id.getClass();
                        valueMsg.type = 2;
                        valueMsg.value = id;
                        profileValue = (ProfileValue) valueBuilder.o();
                        break;
                    }
                case 2:
                    {
                        jbp valueBuilder = ProfileValue.DEFAULT_INSTANCE.m();
                        String id = key.value;
                        if (valueBuilder.c) {
                            valueBuilder.i();
                            valueBuilder.c = false;
                        }
                        ProfileValue valueMsg = (ProfileValue) valueBuilder.b;
                        id.getClass();
                        valueMsg.type = 3;
                        valueMsg.value = id;
                        profileValue = (ProfileValue) valueBuilder.o();
                        break;
                    }
                default:
                    profileValue = ProfileValue.DEFAULT_INSTANCE;
                    break;
            }
            if (requestBuilder.c) {
                requestBuilder.i();
                requestBuilder.c = false;
            }
            ProfileRecords recordsForValue = (ProfileRecords) requestBuilder.b;
            profileValue.getClass();
            jcf<ProfileValue> values = recordsForValue.values;
            if (!values.a()) {
                recordsForValue.values = jbv.y(values);
            }
            // Values are appended in candidate order.
            recordsForValue.values.add(profileValue);
        }
        ProfileRecords recordsMessage = (ProfileRecords) requestBuilder.o();
        RequestContextBuilder callBuilder = RequestContext.builder();
        // The call uses the connection's deadline, the owner's account, the request's settings and
        // cacheManager as session info.
        callBuilder.deadline = owner.rpcClient.deadline;
        callBuilder.setAccountKey(owner.account);
        callBuilder.setSettings(request);
        callBuilder.sessionInfo = owner.cacheManager;
        RequestContext callParams = callBuilder.build();
        // The same callback instance goes with CallMetadata.KEY to the stub and later to
        // MetadataCapture.
        CallMetadata callback = new CallMetadata();
        PeopleServiceStub apiContext = transport.withContext(callParams).f(CallMetadata.KEY, callback);
        Channel channel = apiContext.channel;
        // Lazily builds the unary "Lookup" method descriptor once.
        MethodDescriptor descriptor = AutocompleteServiceGrpc.lookupMethod;
        if (descriptor == null) {
            synchronized (AutocompleteServiceGrpc.class) {
                // Re-read under the class lock: a thread that waited here finds the descriptor
                // another thread just built and skips building a second one.
                descriptor = AutocompleteServiceGrpc.lookupMethod;
                if (descriptor == null) {
                    MethodDescriptorBuilder descriptorBuilder = MethodDescriptor.newBuilder();
                    descriptorBuilder.type = MethodType.UNARY;
                    descriptorBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("peoplestack.PeopleStackAutocompleteService", "Lookup");
                    descriptorBuilder.setSampledToLocalTracing();
                    // Requests marshal as ProfileRecords and responses as ProfileFieldList.
                    descriptorBuilder.requestMarshaller = ProtoUtils2.marshaller(ProfileRecords.DEFAULT_INSTANCE);
                    descriptorBuilder.responseMarshaller = ProtoUtils2.marshaller(ProfileFieldList.DEFAULT_INSTANCE);
                    descriptor = descriptorBuilder.build();
                    AutocompleteServiceGrpc.lookupMethod = descriptor;
                }
            }
        }
        // The unwrapped call future, a MetadataCapture holding callback, and imt.INSTANCE go to
        // ilu.h to form the returned future.
        return ilu.h(ProfileServiceStub.unwrapFuture(apiContext.call(descriptor, recordsMessage)), new MetadataCapture(callback, (boolean[]) null), imt.INSTANCE);
    }

    public AutocompleteLookup(AutocompleteCoordinator owner, ParcelableRef request, List candidates) {
        this.owner = owner;
        this.request = request;
        this.candidates = candidates;
    }
}
