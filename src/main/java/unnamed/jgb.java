package unnamed;

import android.os.Bundle;

import com.google.protobuf.contrib.android.ProtoParsers;

/** Keeps messages in Bundles, wrapped as Parcelables. */
public final class jgb {
    private jgb() {
    }

    // As ProtoTransport.putProtoIntoIntent stores it: a Bundle under key holding the message under
    // "protoparsers".
    public static void e(Bundle bundle, String key, jde message) {
        Bundle holder = new Bundle();
        holder.putParcelable("protoparsers", new ProtoParsers.InternalDontUse<>(null, message));
        bundle.putParcelable(key, holder);
    }

    /** The message stored under {@code key}; bytes that do not parse fail unchecked. */
    public static <T extends jde> T d(Bundle bundle, String key, T defaultInstance, jbh registry) {
        Bundle holder = bundle.getBundle(key);
        holder.setClassLoader(ProtoParsers.InternalDontUse.class.getClassLoader());
        ProtoParsers.InternalDontUse<?> wrapper = holder.getParcelable("protoparsers");
        try {
            return ProtoParcels.parse(wrapper, defaultInstance, registry);
        } catch (InvalidProtoException e) {
            throw new IllegalStateException(e);
        }
    }
}
