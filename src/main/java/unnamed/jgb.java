package unnamed;

import android.os.Bundle;

import com.google.protobuf.contrib.android.ProtoParsers;

/** Keeps messages in Bundles, wrapped as Parcelables. */
public final class jgb {
    private jgb() {
    }

    public static void e(Bundle bundle, String key, jde message) {
        bundle.putParcelable(key, new ProtoParsers.InternalDontUse<>(null, message));
    }

    /** The message stored under {@code key}; bytes that do not parse fail unchecked. */
    public static <T extends jde> T d(Bundle bundle, String key, T defaultInstance, jbh registry) {
        bundle.setClassLoader(ProtoParsers.InternalDontUse.class.getClassLoader());
        ProtoParsers.InternalDontUse<?> wrapper = bundle.getParcelable(key);
        try {
            return ProtoParcels.parse(wrapper, defaultInstance, registry);
        } catch (InvalidProtoException e) {
            throw new IllegalStateException(e);
        }
    }
}
