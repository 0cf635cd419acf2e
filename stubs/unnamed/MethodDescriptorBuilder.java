// Stand-in for gRPC's MethodDescriptor builder.
package unnamed;

/** Collects the parts of a MethodDescriptor; callers set the fields directly. */
public final class MethodDescriptorBuilder {
    public MethodType type;
    public String fullMethodName;
    public ProtoMarshallers requestMarshaller;
    public ProtoMarshallers responseMarshaller;
    boolean sampledToLocalTracing;

    MethodDescriptorBuilder() {
    }

    public final void setSampledToLocalTracing() {
        sampledToLocalTracing = true;
    }

    public final MethodDescriptor build() {
        return new MethodDescriptor(this);
    }
}
