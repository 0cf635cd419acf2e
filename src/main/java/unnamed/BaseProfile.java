package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The person behind a result: names, email addresses and photos, best first. ParcelableProfile is
 * the form that goes into a Parcel; a profile of this class is written in the same layout and
 * reads back as one.
 */
public class BaseProfile implements Parcelable {
    public static final Parcelable.Creator<BaseProfile> CREATOR =
            (Parcelable.Creator<BaseProfile>) (Parcelable.Creator) new ParcelCreator((char[][]) null);

    /** A name of the person. */
    public static final class Name {
        public final CharSequence value;

        public Name(CharSequence value) {
            this.value = value;
        }
    }

    /** A photo of the person. */
    public static final class Photo {
        public final String url;

        public Photo(String url) {
            this.url = url;
        }
    }

    private final Name[] names;
    private final Photo[] photos;

    // The summary of where the person's data is kept, and the person's values by kind: names
    // (events), email addresses, phone numbers (tags), relations and in-app targets (notes).
    public final BaseSummary summary;
    public final ImmutableList2<ParcelableEvent> events;
    public final ImmutableList2<EmailAddress> emails;
    public final ImmutableList2<ParcelableTag> tags;
    public final ImmutableList2<ParcelableRelation> relations;
    public final ImmutableList2<ParcelableNote> notes;
    public final String id;
    public final ParcelableAvatar avatar;
    public final boolean flagged;
    public final ProtoExtra extra;

    public BaseProfile(Name[] names, EmailAddress[] emails, Photo[] photos) {
        this.names = names;
        this.photos = photos;
        // Each name is kept as a name entry, and the best photo as the avatar, so the profile
        // goes into a Parcel with them.
        ImmutableList.Builder<ParcelableEvent> events = ImmutableList2.builder();
        for (Name name : names) {
            ParcelableCellRelationBuilder event = ParcelableEvent.builder();
            event.label = name.value;
            events.add(event.build());
        }
        this.summary = null;
        this.events = ImmutableList2.copyOf(events.build());
        this.emails = ImmutableList2.copyOf(emails);
        this.tags = ImmutableList2.of();
        this.relations = ImmutableList2.of();
        this.notes = ImmutableList2.of();
        this.id = null;
        this.avatar = photos.length == 0 ? null : new FloatMatrixParcelable(photos[0].url);
        this.flagged = false;
        this.extra = null;
    }

    public BaseProfile(BaseSummary summary, ImmutableList2<ParcelableEvent> events, ImmutableList2<EmailAddress> emails,
            ImmutableList2<ParcelableTag> tags, ImmutableList2<ParcelableRelation> relations,
            ImmutableList2<ParcelableNote> notes, String id, ParcelableAvatar avatar, boolean flagged, ProtoExtra extra) {
        this.summary = summary;
        this.events = events;
        this.emails = emails;
        this.tags = tags;
        this.relations = relations;
        this.notes = notes;
        this.id = id;
        this.avatar = avatar;
        this.flagged = flagged;
        this.extra = extra;
        // Names are the labels of the name entries; the avatar is the one photo.
        names = new Name[events.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new Name(events.get(i).label);
        }
        photos = avatar == null ? new Photo[0] : new Photo[] {new Photo(avatar.url)};
    }

    public static BaseProfileBuilder builder() {
        return new BaseProfileBuilder();
    }

    public final Name[] getNames() {
        return names;
    }

    public final EmailAddress[] getEmails() {
        return emails.toArray(new EmailAddress[0]);
    }

    public final Photo[] getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the ParcelableProfile layout, which CREATOR reads back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelableProfile(summary, events, emails, tags, relations, notes, id, avatar, flagged, extra)
                .writeToParcel(dest, flags);
    }
}
