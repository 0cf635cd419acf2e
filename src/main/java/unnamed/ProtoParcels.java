package unnamed;

import com.google.protobuf.contrib.android.ProtoParsers;

/** Reads a message back out of the Parcelable wrapper it travelled in. */
public final class ProtoParcels {
    private ProtoParcels() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends jde> T parse(ProtoParsers.InternalDontUse<?> wrapper, T defaultInstance,
            jbh registry) throws InvalidProtoException {
        return (T) jbq.parse((ProtoMessage2<?, ?>) defaultInstance, wrapper.getBytes());
    }
}
