package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One person as the autocomplete session holds it: the contact data message and the group each of
 * its parts belongs to. Groups are keyed by the part itself (the message, its payload or one of its
 * entries; see {@link #toKeys}), so a rewritten part needs its group re-keyed.
 */
public final class SessionState2 {
    public final ProtoMessage message;
    // Callers read the same message under these names too.
    public final ProtoMessage data;
    public final ProtoMessage profile;
    // Records may be added later (setStatus), so the map is the state's own mutable copy.
    public final Map<ProtoKey, ItemGroup> groups;
    // Where the person came from; null when the builder was not told.
    public final Provenance provenance;
    // The position of the batch (response) the person came in; 0 unless the builder was told.
    public final int batchIndex;

    SessionState2(ProtoMessage message, Map<ProtoKey, ItemGroup> groups, Provenance provenance) {
        this(message, groups, provenance, 0);
    }

    SessionState2(ProtoMessage message, Map<ProtoKey, ItemGroup> groups, Provenance provenance, int batchIndex) {
        this.message = message;
        this.data = message;
        this.profile = message;
        this.groups = new HashMap<>(groups);
        this.provenance = provenance;
        this.batchIndex = batchIndex;
    }

    public static SessionStateBuilder newBuilder() {
        return new SessionStateBuilder(ProtoMessage.DEFAULT_INSTANCE, ImmutableMap.of(), null);
    }

    /** A builder holding this state, which remembers the message it started from. */
    public final SessionStateBuilder stateBuilder() {
        SessionStateBuilder builder = new SessionStateBuilder(message, groups, provenance);
        builder.batchIndex = batchIndex;
        return builder;
    }

    /**
     * The parts of message that groups are keyed by, in a fixed order: the message, then its
     * payload, then (for a ProfileSync) each entry.
     */
    public static ImmutableList2<ProtoKey> toKeys(ProtoMessage message) {
        ImmutableList.Builder<ProtoKey> keys = ImmutableList2.builder();
        keys.add(message);
        if (message.kind == 1) {
            ProfileSync sync = (ProfileSync) message.payload;
            keys.add(sync);
            for (ProfileUpdate entry : sync.entries) {
                keys.add(entry);
            }
        } else if (message.kind == 2) {
            keys.add((ProfileSnapshot) message.payload);
        }
        return keys.build();
    }

    /** The group of a part of this state's message. */
    public final Target<ItemGroup> groupFor(ProtoKey part) {
        return AccountModelTarget.fromNullable(groups.get(part));
    }

    public final Target<GroupRecord> groupRecordFor(ProtoKey part) {
        return AccountModelTarget.fromNullable(groups.get(part));
    }

    public final Target<GroupRecord> groupRecordForSync(ProfileSync sync) {
        return groupRecordFor(sync);
    }

    /** The info of a group snapshot's own group, when it has a record with info. */
    public final Target<GroupInfo> groupInfoFor(ProfileSnapshot snapshot) {
        GroupRecord record = groups.get(snapshot);
        return AccountModelTarget.fromNullable(record == null ? null : record.groupInfo());
    }

    /** The confirmation status of a part, present once the part has a record. */
    public final Target<UpdateResult> findResult(ProtoKey part) {
        GroupRecord record = groups.get(part);
        return AccountModelTarget.fromNullable(record == null ? null : record.getStatus());
    }

    /** Hands the part's record, made empty if it has none yet, to update (which marks its status). */
    public final void setStatus(ProtoKey part, Mapping<Object, ?> update) {
        update.apply(recordFor(groups, part));
    }

    /** The record of a part in groups, added empty when there is none. Every record made is a PersonMetadata. */
    static PersonMetadata recordFor(Map<ProtoKey, ItemGroup> groups, ProtoKey part) {
        return (PersonMetadata) groups.computeIfAbsent(part, key -> new PersonMetadata(null, false, null));
    }

    /** Only a person (a ProfileSync), not a group snapshot, has entries that can be decorated. */
    public final boolean isDecoratable() {
        return message.kind == 1;
    }

    /**
     * The entries of a ProfileSync message whose value is of one of the given types: emails (and
     * in-app targets reached by email) count as EMAIL, phones (and in-app targets reached by phone)
     * as PHONE_NUMBER. Other in-app targets (a bare account id) carry no value type and are kept.
     */
    public final List<ProfileUpdate> getFields(Set<FieldType> types) {
        List<ProfileUpdate> fields = new ArrayList<>();
        if (message.kind != 1) {
            return fields;
        }
        for (ProfileUpdate entry : ((ProfileSync) message.payload).entries) {
            FieldType type = fieldTypeOf(entry);
            if (type == null ? entry.kind == 4 : types.contains(type)) {
                fields.add(entry);
            }
        }
        return fields;
    }

    /** The readers' name for getFields. */
    public final List<ProfileUpdate> contactMethods(Set<FieldType> types) {
        return getFields(types);
    }

    /** The first entry whose details mark it primary (the loaders mark one per person). */
    public final Target<ProfileUpdate> primaryContactMethod() {
        if (message.kind == 1) {
            for (ProfileUpdate entry : ((ProfileSync) message.payload).entries) {
                if (entry.details != null && entry.details.isPrimary) {
                    return AccountModelTarget.of(entry);
                }
            }
        }
        return AbsentOptional.INSTANCE;
    }

    /**
     * The email or phone entry of a ProfileSync message that an in-app entry is reached by: the
     * first email (kind 2) whose address is the in-app entry's email value (index 2), or the first
     * phone (kind 3) whose number is its phone value (index 3). Absent for other in-app entries.
     */
    public final Target<ProfileUpdate> findTargetProfile(ContactEntry2 inApp) {
        if (message.kind == 1 && (inApp.index == 2 || inApp.index == 3)) {
            for (ProfileUpdate entry : ((ProfileSync) message.payload).entries) {
                boolean matches = inApp.index == 2
                        ? entry.kind == 2 && ((ProfileList) entry.payload).token.equals(inApp.value)
                        : entry.kind == 3 && ((ResourceLink) entry.payload).host.equals(inApp.value);
                if (matches) {
                    return AccountModelTarget.of(entry);
                }
            }
        }
        return AbsentOptional.INSTANCE;
    }

    private static FieldType fieldTypeOf(ProfileUpdate entry) {
        int target = entry.kind == 4 ? ((ContactEntry2) entry.payload).index : 0;
        if (entry.kind == 2 || target == 2) {
            return FieldType.EMAIL;
        }
        if (entry.kind == 3 || target == 3) {
            return FieldType.PHONE_NUMBER;
        }
        return null;
    }

    /** True when a refresh would have entries to stamp: the message is a ProfileSync with an active entry. */
    public final boolean needsRefresh() {
        if (message.kind != 1) {
            return false;
        }
        for (ProfileUpdate entry : ((ProfileSync) message.payload).entries) {
            if (entry.active) {
                return true;
            }
        }
        return false;
    }
}
