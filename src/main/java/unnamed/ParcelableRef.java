package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;
import java.util.Optional;

/**
 * The people-lookup config a client hands the autocomplete library: which fields it wants, how it
 * may use the cache, how old cached people may be, and how many results it takes.
 */
public final class ParcelableRef implements Parcelable {
    public static final Creator<ParcelableRef> CREATOR = new Creator<ParcelableRef>() {
        @Override
        public ParcelableRef createFromParcel(Parcel source) {
            return new ParcelableRef(source);
        }

        @Override
        public ParcelableRef[] newArray(int size) {
            return new ParcelableRef[size];
        }
    };

    public final AffinityType affinityType;
    // The field types a result may carry (the config's scope).
    public final iam<FieldType> fieldTypes;
    // The cache completeness required to answer an empty query, and any other query.
    public final CacheStatus emptyQueryOption;
    public final CacheStatus queryOption;
    public final int grouping;
    public final int mergeMode;
    public final boolean deviceContactsDisabled;
    public final boolean directInAppTypes;
    // Whether results on the account's own fields are dropped.
    public final boolean filterByAccountFields;
    // Whether a result with no field names may be dropped rather than kept.
    public final boolean allowEmpty;
    // Whether in-app notification targets become results of their own.
    public final boolean notifyInApp;
    public final iam<ResultFeature> features;
    // Present when contacts are searched per group of contact types.
    public final Optional<TypeGroupList> typeGroups;
    public final long maxAgeMs;
    public final long refreshAgeMs;
    private final int maxResults;
    // How merged results are scored; the client config carries no weights, so the defaults apply.
    public final ScoringParams scoringParams = ScoringParams.DEFAULT;

    /**
     * A client's config for the given field types, taking up to maxResults results: device
     * contacts are searched, the cache is never waited for, and no group or feature options apply.
     */
    public ParcelableRef(iam<FieldType> fieldTypes, int maxResults) {
        affinityType = AffinityType.AFFINITY_TYPE_UNKNOWN;
        this.fieldTypes = fieldTypes;
        emptyQueryOption = CacheStatus.EMPTY;
        queryOption = CacheStatus.EMPTY;
        grouping = 0;
        mergeMode = 0;
        deviceContactsDisabled = false;
        directInAppTypes = false;
        filterByAccountFields = false;
        allowEmpty = false;
        notifyInApp = false;
        features = iam.r(EnumSet.noneOf(ResultFeature.class));
        typeGroups = Optional.empty();
        maxAgeMs = 0;
        refreshAgeMs = 0;
        this.maxResults = maxResults;
    }

    private ParcelableRef(Parcel in) {
        affinityType = AffinityType.values()[in.readInt()];
        EnumSet<FieldType> types = EnumSet.noneOf(FieldType.class);
        for (int i = in.readInt(); i > 0; i--) {
            types.add(FieldType.values()[in.readInt()]);
        }
        fieldTypes = iam.r(types);
        emptyQueryOption = CacheStatus.values()[in.readInt()];
        queryOption = CacheStatus.values()[in.readInt()];
        grouping = in.readInt();
        mergeMode = in.readInt();
        deviceContactsDisabled = in.readByte() != 0;
        directInAppTypes = in.readByte() != 0;
        filterByAccountFields = in.readByte() != 0;
        allowEmpty = in.readByte() != 0;
        notifyInApp = in.readByte() != 0;
        EnumSet<ResultFeature> featureSet = EnumSet.noneOf(ResultFeature.class);
        for (int i = in.readInt(); i > 0; i--) {
            featureSet.add(ResultFeature.values()[in.readInt()]);
        }
        features = iam.r(featureSet);
        int groupCount = in.readInt();
        if (groupCount < 0) {
            typeGroups = Optional.empty();
        } else {
            TypeGroupList groups = new TypeGroupList();
            for (int g = 0; g < groupCount; g++) {
                int limit = in.readInt();
                EnumSet<ContactType> contactTypes = EnumSet.noneOf(ContactType.class);
                for (int i = in.readInt(); i > 0; i--) {
                    contactTypes.add(ContactType.values()[in.readInt()]);
                }
                groups.add(new TypeGroup(contactTypes, limit));
            }
            typeGroups = Optional.of(groups);
        }
        maxAgeMs = in.readLong();
        refreshAgeMs = in.readLong();
        maxResults = in.readInt();
    }

    public final int maxResults() {
        return maxResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Enums travel as ordinals; a group count of -1 marks absent type groups.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(affinityType.ordinal());
        dest.writeInt(fieldTypes.size());
        for (FieldType type : fieldTypes) {
            dest.writeInt(type.ordinal());
        }
        dest.writeInt(emptyQueryOption.ordinal());
        dest.writeInt(queryOption.ordinal());
        dest.writeInt(grouping);
        dest.writeInt(mergeMode);
        dest.writeByte((byte) (deviceContactsDisabled ? 1 : 0));
        dest.writeByte((byte) (directInAppTypes ? 1 : 0));
        dest.writeByte((byte) (filterByAccountFields ? 1 : 0));
        dest.writeByte((byte) (allowEmpty ? 1 : 0));
        dest.writeByte((byte) (notifyInApp ? 1 : 0));
        dest.writeInt(features.size());
        for (ResultFeature feature : features) {
            dest.writeInt(feature.ordinal());
        }
        dest.writeInt(typeGroups.isPresent() ? typeGroups.get().size() : -1);
        for (TypeGroup group : typeGroups.orElse(new TypeGroupList())) {
            dest.writeInt(group.limit);
            dest.writeInt(group.contactTypes.size());
            for (ContactType type : group.contactTypes) {
                dest.writeInt(type.ordinal());
            }
        }
        dest.writeLong(maxAgeMs);
        dest.writeLong(refreshAgeMs);
        dest.writeInt(maxResults);
    }
}
