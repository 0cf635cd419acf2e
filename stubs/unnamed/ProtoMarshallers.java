// Stand-in for gRPC's protobuf-lite marshaller.
package unnamed;

/**
 * Turns the messages of one class into bytes and back for an RPC method (request or response).
 * ProtoUtils2 and ProtoLiteUtils hand out the same marshallers.
 */
public final class ProtoMarshallers<M extends ProtoMessage2<?, ?>> {
    private final M defaultInstance;

    private ProtoMarshallers(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public static <M extends ProtoMessage2<?, ?>> ProtoMarshallers<M> marshaller(M defaultInstance) {
        return new ProtoMarshallers<>(defaultInstance);
    }

    public byte[] toBytes(M message) {
        return message.toByteArray();
    }

    public M parse(byte[] bytes) throws InvalidProtoException {
        return jbq.parse(defaultInstance, bytes);
    }
}
