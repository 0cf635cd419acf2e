/*
 * Writes a profile to a Parcel and rebuilds it from one. The field order is: summary; the event,
 * email, tag, relation and note arrays; id and avatar, each behind a presence byte; the flagged
 * value; and an optional proto extra. The Parcel constructor reads in exactly this order, so any
 * change must be made on both sides. The extra goes through the protobuf ProtoParsers wrapper. On
 * API 23 and later it uses typed-object calls, and below that it uses plain parcelable calls.
 * Reader and writer pick the same branch from the running SDK level.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.contrib.android.ProtoParsers;

/** Parcelable form of a {@link BaseProfile}, used for passing it across process boundaries. */
public final class ParcelableProfile extends BaseProfile implements Parcelable {
    public static final Parcelable.Creator<ParcelableProfile> CREATOR =
            (Parcelable.Creator<ParcelableProfile>) (Parcelable.Creator) new ParcelCreator((char[][]) null);

    private static final ClassLoader classLoader =
            ParcelableProfile.class.getClassLoader();

    public ParcelableProfile(BaseSummary summary, ImmutableList2<ParcelableEvent> events, ImmutableList2<EmailAddress> emails, ImmutableList2<ParcelableTag> tags, ImmutableList2<ParcelableRelation> relations, ImmutableList2<ParcelableNote> notes, String id, ParcelableAvatar avatar, boolean flagged, ProtoExtra extra) {
        super(summary, events, emails, tags, relations, notes, id, avatar, flagged, extra);
    }

    public ParcelableProfile(Parcel parcel) {
        super(
                (BaseSummary) parcel.readParcelable(classLoader),
                ImmutableList2.copyOf(ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableEvent.class.getClassLoader())).toArray(new ParcelableEvent[0])),
                ImmutableList2.copyOf(ImmutableList2.copyOf(parcel.readParcelableArray(EmailAddress.class.getClassLoader())).toArray(new EmailAddress[0])),
                ImmutableList2.copyOf(ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableTag.class.getClassLoader())).toArray(new ParcelableTag[0])),
                ImmutableList2.copyOf(ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableRelation.class.getClassLoader())).toArray(new ParcelableRelation[0])),
                ImmutableList2.copyOf(ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableNote.class.getClassLoader())).toArray(new ParcelableNote[0])),
                parcel.readByte() == (byte) 1 ? parcel.readString()
                        : null,
                parcel.readByte() == (byte) 1 ? (ParcelableAvatar) parcel.readParcelable(classLoader)
                        : null,
                (Boolean) parcel.readValue(classLoader),
                readExtra(parcel));

    }

    /** Reads the optional proto extra written by {@link #writeToParcel}. */
    private static ProtoExtra readExtra(Parcel parcel) {
        ProtoExtra extra;
        // A zero byte means no extra was written, and the field becomes null.
        if (parcel.readByte() == 1) {
            ProtoExtra defaultInstance = ProtoExtra.DEFAULT_INSTANCE;
            ProtoExtensionRegistry registry = ProtoExtensionRegistry.getInstance();
            ProtoMessage2 message;
            try {
                // Parses the wrapped message against the ProtoExtra default instance with the
                // shared extension registry.
                message = ProtoParcels.parse(
                        Build.VERSION.SDK_INT >= 23
                                ? parcel.readTypedObject(ProtoParsers.InternalDontUse.CREATOR)
                                : (ProtoParsers.InternalDontUse) parcel.readParcelable(
                                        ProtoParsers.InternalDontUse.class.getClassLoader()),
                        defaultInstance,
                        registry);
            } catch (InvalidProtoException exception) {
                // A malformed extra aborts unparceling with an unchecked exception instead of
                // yielding a partial profile.
                throw new RuntimeException(exception);
            }
            extra = (ProtoExtra) message;
        } else {
            extra = null;
        }
        return extra;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(summary, /* flags= */ 0);
        dest.writeParcelableArray(events.toArray(new Parcelable[0]), /* flags= */ 0);
        dest.writeParcelableArray(emails.toArray(new Parcelable[0]), /* flags= */ 0);
        dest.writeParcelableArray(tags.toArray(new Parcelable[0]), /* flags= */ 0);
        dest.writeParcelableArray(relations.toArray(new Parcelable[0]), /* flags= */ 0);
        dest.writeParcelableArray(notes.toArray(new Parcelable[0]), /* flags= */ 0);
        // Presence byte before the id, so a null id writes nothing further.
        dest.writeByte(id == null ? (byte) 0 : (byte) 1);
        if (id != null) {
            dest.writeString(id);
        }
        dest.writeByte(avatar == null ? (byte)0 : (byte)1);
        if (avatar != null) {
            dest.writeParcelable(avatar, /* flags= */ 0);
        }
        dest.writeValue(flagged);
        dest.writeByte(extra == null ? (byte)0 : (byte)1);
        if (extra != null) {
            // Must mirror readExtra's SDK check; the early return keeps the older path from also
            // writing.
            if (Build.VERSION.SDK_INT >= 23) {
                dest.writeTypedObject(new ProtoParsers.InternalDontUse<>(null, extra), 0);
                return;
            }
            dest.writeParcelable(new ProtoParsers.InternalDontUse<>(null, extra), 0);
        }
    }
}
