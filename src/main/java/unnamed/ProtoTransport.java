/*
 * Static helpers that move message objects through Bundles, Parcels and Intents, logging and
 * returning null instead of throwing on null containers or read errors. A Parcel holds one message
 * as a byte array written from g() and read back through parseProto, and a list as a count
 * followed by that many arrays, so writeProto pairs with readProto and writeProtoList with
 * readProtoList.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.protobuf.contrib.android.ProtoParsers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProtoTransport {
    private static final String TAG = ProtoTransport.class.getSimpleName();

    /**
     * A null message leaves the bundle unchanged.
     */
    public static <T extends jde> void putProto(Bundle bundle, String str, T t) {
        if (t != null) {
            jgb.e(bundle, str, t);
        }
    }

    public static <T extends jde> void writeProto(Parcel parcel, T t) {
        if (parcel == null) {
            Log.e(TAG, "Cannot write message. Null parcel.");
            return;
        }
        // A null message is written as a null array, which readProto turns back into null because
        // parseProto returns null for it.
        parcel.writeByteArray(t == null ? null : t.g());
    }

    public static <T extends jde> void writeProtoList(Parcel parcel, Collection<T> collection) {
        if (parcel == null) {
            Log.e(TAG, "Cannot write message. Null parcel.");
            return;
        }
        if (collection == null) {
            // A null collection is written as count 0 and reads back as an empty list.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(collection.size());
        for (T t : collection) {
            parcel.writeByteArray(t.g());
        }
    }

    /**
     * A null bundle is logged as an error and a missing key returns null; only then is the value
     * read with jgb.d, and a RuntimeException from it is logged and gives null.
     */
    public static <T extends jde> T getProto(Bundle bundle, String str, T t) {
        if (bundle == null) {
            Log.e(TAG, str.length() != 0 ? "Null bundle for requested key ".concat(str) : new String("Null bundle for requested key "));
            return null;
        } else if (!bundle.containsKey(str)) {
            if (str.length() != 0) {
                "Bundle does not hold key ".concat(str);
                return null;
            }
            new String("Bundle does not hold key ");
            return null;
        } else {
            try {
                return (T) jgb.d(bundle, str, t, jbh.b());
            } catch (RuntimeException e) {
                Log.e(TAG, "Error reading a proto message", e);
                return null;
            }
        }
    }

    public static <T extends jde> T parseProto(byte[] bArr, T t) {
        // Null or empty bytes give null without logging.
        if (bArr == null || bArr.length == 0) {
            return null;
        }
        try {
            if (false) {
                throw (jci) null;
            }
            return (T) t.cT().f(bArr, jbh.b()).o();
        } catch (jci e) {
            Log.e(TAG, "Error reading a proto message", e);
            return null;
        }
    }

    public static <T extends jde> T readProto(Parcel parcel, T t) {
        if (parcel == null) {
            Log.e(TAG, "Null parcel for requested proto message");
            return null;
        }
        return (T) parseProto(parcel.createByteArray(), t);
    }

    public static <T extends jde> Collection<T> readProtoList(Parcel parcel, T t) {
        if (parcel == null) {
            Log.e(TAG, "Null parcel for requested proto message list");
            return null;
        }
        int readInt = parcel.readInt();
        // A count of zero or less yields an empty list without reading further.
        if (readInt <= 0) {
            return new ArrayList();
        }
        List arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            T parseProto = parseProto(parcel.createByteArray(), t);
            // Entries that fail to parse are skipped, so the list can be shorter than the written
            // count.
            if (parseProto != null) {
                arrayList.add(parseProto);
            }
        }
        return arrayList;
    }

    public static <T extends jde> T castProto(jdf messageOrBuilder, Class<T> cls) {
        if (messageOrBuilder == null) {
            return null;
        }
        // A message that already is a jde is cast as is; anything else is treated as a jdd and the
        // result of its o() is cast; a wrong class makes Class.cast throw ClassCastException.
        if (messageOrBuilder instanceof jde) {
            return (T) cls.cast(messageOrBuilder);
        }
        return (T) cls.cast(((jdd) messageOrBuilder).o());
    }

    public static <T extends jde> List<T> castProtoList(Collection<? extends jdf> collection, Class<T> cls) {
        if (collection == null) {
            return null;
        }
        // A null collection gives null; otherwise each element goes through ProtoCastFunction.
        return crw.y(cdk.q(collection, new ProtoCastFunction(cls)));
    }

    /**
     * Missing extras are logged as a warning and give null; otherwise getProto reads the
     * selected-iteration key that putProtoIntoIntent writes.
     */
    public static <T extends jde> T getProtoFromIntent(Intent intent, T t) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Log.w(TAG, "No proto message stored at the intent for key com.google.android.apps.improv.key.SELECTED_ITERATION");
            return null;
        }
        return (T) getProto(extras, "com.google.android.apps.improv.key.SELECTED_ITERATION", t);
    }

    public static <T extends jde> void putProtoIntoIntent(Intent intent, T t) {
        Bundle bundle = new Bundle();
        // The message is wrapped in a ProtoParsers.InternalDontUse parcelable under "protoparsers"
        // inside a new Bundle, which goes under the same key getProtoFromIntent passes to
        // getProto.
        bundle.putParcelable("protoparsers", new ProtoParsers.InternalDontUse<>(null, t));
        intent.putExtra("com.google.android.apps.improv.key.SELECTED_ITERATION", bundle);
    }
}
