/*
 * Client stub for one unary call, listAutocompletions. It sends an AutocompleteRequest over the
 * stub's channel and returns a future for the AutocompleteResponse. The method descriptor is built
 * on first use and cached in a static field of AutocompleteMethods, so every stub instance shares
 * it.
 */
package unnamed;

public final class PeopleApiAutocompleteStub extends AbstractStub {
    @Override
    public final ApiContext build(Channel channel, CallOptions callSettings) {
        return new PeopleApiAutocompleteStub(channel, callSettings);
    }

    public PeopleApiAutocompleteStub(Channel channel, CallOptions callSettings) {
        super(channel, callSettings);
    }

    public final ListenableFuture<AutocompleteResponse> listAutocompletions(AutocompleteRequest request) {
        Channel channel = this.channel;
        MethodDescriptor method = AutocompleteMethods.listAutocompletionsMethod;
        if (method == null) {
            synchronized (AutocompleteMethods.class) {
                method = AutocompleteMethods.listAutocompletionsMethod;
                if (method == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.people.v2.minimal.PeopleApiAutocompleteMinimalService", "ListAutocompletions");
                    builder.setSampledToLocalTracing();
                    // The marshallers come from the request and response default instances, which
                    // ties this descriptor to those two message types.
                    builder.requestMarshaller = ProtoUtils2.marshaller(AutocompleteRequest.DEFAULT_INSTANCE);
                    builder.responseMarshaller = ProtoUtils2.marshaller(AutocompleteResponse.DEFAULT_INSTANCE);
                    method = builder.build();
                    AutocompleteMethods.listAutocompletionsMethod = method;
                }
            }
        }
        // Each invocation opens a new call with this stub's callOptions and hands it to
        // ApiCalls.futureUnaryCall, whose future is returned; the descriptor is the only piece
        // reused.
        return ApiCalls.futureUnaryCall(channel.newCall(method, this.callOptions), request);
    }
}
