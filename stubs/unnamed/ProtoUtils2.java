// Stand-in for gRPC's ProtoUtils (marshallers).
package unnamed;

/** Another way to reach {@link ProtoMarshallers#marshaller}. */
public final class ProtoUtils2 {
    private ProtoUtils2() {
    }

    public static <M extends ProtoMessage2<?, ?>> ProtoMarshallers<M> marshaller(M defaultInstance) {
        return ProtoMarshallers.marshaller(defaultInstance);
    }

    public static <M extends ProtoMessage2<?, ?>> ProtoMarshallers<M> b(M defaultInstance) {
        return ProtoMarshallers.marshaller(defaultInstance);
    }
}
