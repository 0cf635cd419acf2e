// Stand-in for gRPC's MethodDescriptor: one RPC method's name and marshallers.
package unnamed;

/** One RPC method: its "service/method" name and how its request and response become bytes. */
public final class MethodDescriptor {
    public final MethodType type;
    public final String fullMethodName;
    public final ProtoMarshallers requestMarshaller;
    public final ProtoMarshallers responseMarshaller;
    public final boolean sampledToLocalTracing;

    MethodDescriptor(MethodDescriptorBuilder builder) {
        type = builder.type;
        fullMethodName = builder.fullMethodName;
        requestMarshaller = builder.requestMarshaller;
        responseMarshaller = builder.responseMarshaller;
        sampledToLocalTracing = builder.sampledToLocalTracing;
    }

    public static MethodDescriptorBuilder newBuilder() {
        return new MethodDescriptorBuilder();
    }

    public static String generateFullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
