// Stand-in for gRPC's ProtoLiteUtils.
package unnamed;

/** Another way to reach {@link ProtoMarshallers#marshaller}. */
public final class ProtoLiteUtils {
    private ProtoLiteUtils() {
    }

    public static <M extends ProtoMessage2<?, ?>> ProtoMarshallers<M> marshaller(M defaultInstance) {
        return ProtoMarshallers.marshaller(defaultInstance);
    }
}
