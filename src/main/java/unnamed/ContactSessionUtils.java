/*
 * Matches profile edits in sessions against a lookup account's contact addresses, plus small rule
 * and set helpers. applyMatches builds a value-to-type index once with buildAddressIndex. It then
 * runs every edit of the configured field types through matchesContact, which picks the key and
 * the acceptable types from the edit's kind and checks them in the index, directly or via
 * hasMatchingKey. Matching edits get their status set on the owning session. hasVerifiedAddress
 * walks the same edits but stops at the first one whose looked-up result reports success.
 */
package unnamed;

import android.os.Looper;

import java.util.List;
import java.util.Set;

public final class ContactSessionUtils {

    /**
     * Maps 0 to 3 to rule constants, with flags picking the variant for 1 and 3. For 3 the primary
     * flag wins when both flags are on. Any other number, such as -1 or 4, throws
     * IllegalArgumentException.
     */
    public static ContextRules sessionRuleFor(int rule) {
        switch (rule) {
            case 0:
                return ContextRules.RULE_ZERO;
            case 1:
                return ContextRuleFlags.isSecondaryVariantEnabled()
                        ? ContextRules.RULE_ONE_SECONDARY : ContextRules.RULE_ONE;
            case 2:
                return ContextRules.RULE_TWO;
            case 3:
                if (ContextRuleFlags.isPrimaryVariantEnabled()) {
                    return ContextRules.RULE_THREE_PRIMARY;
                }
                if (ContextRuleFlags.isSecondaryVariantEnabled()) {
                    return ContextRules.RULE_THREE_SECONDARY;
                }
                return ContextRules.RULE_THREE;
            default:
                break;
        }
        StringBuilder sb = new StringBuilder(43);
        sb.append("Not a valid SessionContextRule: ");
        sb.append(rule);
        throw new IllegalArgumentException(sb.toString());
    }

    public static boolean isAcceptedRule(int rule) {
        return rule == 2 || rule == 4;
    }

    /**
     * Returns false for an empty edit list. Returns true at the first edit whose findResult holder
     * reports a() and whose result isSuccessful, without examining later edits.
     */
    public static boolean hasVerifiedAddress(SessionState2 session, LookupSession lookup) {
        List profileEdits = session.getFields(lookup.config.fieldTypes);

        for (int i = 0, size = profileEdits.size(); i < size; i++) {
            ProfileUpdate edit = (ProfileUpdate) profileEdits.get(i);
            hvk<UpdateResult> updateResult = session.findResult(edit);
            if (updateResult.a()) {
                UpdateResult result = updateResult.b();
                if (result.isSuccessful()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Classifies how two sets contain one another. */
    public static int compareSetRelation(Set<?> lhs, Set<?> rhs) {
        // Ties make lhs the larger and rhs the smaller, so equal sizes still compare both sets.
        // Results are 1 when neither set holds the other, 3 when they are equal, 4 when lhs
        // strictly contains rhs and 2 when rhs strictly contains lhs; e.g. lhs {a, b} and rhs {a}
        // give 4.
        Set<?> larger = lhs.size() >= rhs.size() ? lhs : rhs;
        Set<?> smaller = lhs.size() < rhs.size() ? lhs : rhs;

        if (!larger.containsAll(smaller)) {
            return 1;
        } else if (smaller.size() == larger.size()) {
            return 3;
        } else if (larger == lhs) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Callers must be off the main looper's thread; the thread comparison is passed to hwi.l with
     * the message.
     */
    public static void assertNotOnMainThread() {
        hwi.l(Looper.getMainLooper().getThread() != Thread.currentThread(),
                "This method should not be called on a UI thread.");
    }

    /**
     * Each edit kind yields different keys. Kind 2 checks its token as EMAIL, kind 3 checks its
     * path or host as PHONE, and kind 4 defers to hasMatchingKey with in-app types. Other kinds,
     * and kind 4 entries that match none of its branches, give false.
     */
    static boolean matchesContact(ProfileUpdate edit,
            idc<String, ContactMethodType> avs) {
        if (edit.kind == 2) {
            ProfileList pa = (ProfileList) edit.payload;
            return avs.A(pa.token, ContactMethodType.EMAIL);
        } else if (edit.kind == 3) {
            ResourceLink pa = (ResourceLink) edit.payload;
            return avs.A(pa.path, ContactMethodType.PHONE)
                    || avs.A(pa.host, ContactMethodType.PHONE);
        } else if (edit.kind == 4) {
            ContactEntry2 pa = (ContactEntry2) edit.payload;
            // Index 2 and 3 are tested before the kind bit, so an entry with index 2 and bit 1 set
            // is matched only as in-app email, by value rather than label.
            if (pa.index == 2) {
                Set<ContactMethodType> applicableTypes = iam.k(
                        ContactMethodType.IN_APP_EMAIL,
                        ContactMethodType.IN_APP_NOTIFICATION_TARGET);
                return hasMatchingKey(avs, (String) pa.value, applicableTypes);
            } else if (pa.index == 3) {
                Set<ContactMethodType> applicableTypes = iam.k(
                        ContactMethodType.IN_APP_PHONE,
                        ContactMethodType.IN_APP_NOTIFICATION_TARGET);
                return hasMatchingKey(avs, (String) pa.value, applicableTypes);
            } else if ((pa.kind & 1) != 0) {
                Set<ContactMethodType> applicableTypes = iam.k(
                        ContactMethodType.IN_APP_GAIA,
                        ContactMethodType.IN_APP_NOTIFICATION_TARGET);
                return hasMatchingKey(avs, pa.label, applicableTypes);
            }
        }
        return false;
    }

    /**
     * Indexes each entry's address strings to that entry's type. One value can collect several
     * types. A phone contributes both its value and its canonicalValue, so either form later
     * matches. Ordinals outside 0 to 5 keep the initial RegularAnnotationTypeSet.EMPTY set.
     */
    static idc<String, ContactMethodType> buildAddressIndex(List<ParcelableEntry> avs) {
        idc<String, ContactMethodType> typeByValue =
                new hxp<>(avs.size(), 2);
        for (ParcelableEntry av : avs) {
            Set applicableValues = RegularAnnotationTypeSet.EMPTY;
            // Branches on the enum ordinal, so reordering the type's constants changes which
            // branch each type takes.
            switch (av.getType().ordinal()) {
                case 0:
                    applicableValues = iam.c(av.getEmail().address.toString());
                    break;

                case 1:
                    final ParcelableTag pa = av.getPhone();
                    iak builder = iam.v();
                    builder.i(pa.value.toString());
                    if (pa.canonicalValue != null) {
                        builder.i(pa.canonicalValue.toString());
                    }
                    applicableValues = builder.f();
                    break;

                case 2: // Fall-through
                case 3: // Fall-through
                case 4: // Fall-through
                case 5:
                    applicableValues = iam.c(av.getInAppTarget().getValue().toString());
                    break;

                default:
                    break;
            }

            for (Object value : applicableValues) {
                typeByValue.l((String) value, av.getType());
            }
        }
        return typeByValue;
    }

    /**
     * True only when k finds the key and at least one of its indexed types is in applicableTypes;
     * e.g. a value indexed only as EMAIL fails an IN_APP_EMAIL check.
     */
    private static boolean hasMatchingKey(idc<String, ContactMethodType> index,
            String key, Set<ContactMethodType> applicableTypes) {
        if (index.k(key)) {
            List<ContactMethodType> types = ((hwo) index).c_2(key);
            if (Iterables.tryFind(types, applicableTypes::contains).a()) {
                return true;
            }
        }
        return false;
    }

    public static void applyMatches(
            List<SessionState2> sessions,
            LookupSession lookup) {
        List<ParcelableEntry> addressEntries = lookup.account.entries;
        // Built once per call and shared by all sessions, rather than rebuilt per edit.
        idc<String, ContactMethodType> addressIndex = buildAddressIndex(addressEntries);

        for (SessionState2 session : sessions) {
            List edits = session.getFields(lookup.config.fieldTypes);
            for (int j = 0, editsCount = edits.size(); j < editsCount; j++) {
                ProfileUpdate edit = (ProfileUpdate) edits.get(j);
                if (matchesContact(edit, addressIndex)) {
                    session.setStatus(
                            edit, ValueMapper.short2DConverter);
                }
            }
        }
    }

    public static void markAsDone(SessionJob job) {
        job.getStatus().done = true;
    }
}
