/*
 * Gives GroupMetadata value semantics: equals, hashCode and toString all read the same six
 * inherited fields. All three are final, so subclasses cannot change them. Two objects are equal
 * only when every one of those fields matches. hashCode hashes exactly those fields, so equal
 * objects always produce equal hashes.
 */
package unnamed;

import java.util.Arrays;

abstract class AbstractGroupMetadata extends GroupMetadata {
    public AbstractGroupMetadata(
            int size,
            boolean canExpandMembers,
            long querySessionId,
            String query,
            GroupAffinity peopleApiAffinity) {
        super(size, canExpandMembers, querySessionId, query, peopleApiAffinity);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The check accepts any GroupMetadata, not only this subclass, so an instance can equal
        // another GroupMetadata subtype that holds the same field values.
        if (obj instanceof GroupMetadata) {
            GroupMetadata other = (GroupMetadata) obj;
            return ObjectUtils.equal(size, other.size)
                    && ObjectUtils.equal(
                    canExpandMembers,
                    other.canExpandMembers)
                    && ObjectUtils.equal(
                    querySessionId,
                    other.querySessionId)
                    && ObjectUtils.equal(query, other.query)
                    && ObjectUtils.equal(
                    peopleApiAffinity,
                    other.peopleApiAffinity)
                    && ObjectUtils.equal(
                    personLevelPosition,
                    other.personLevelPosition);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This uses the same six fields, in the same order, as equals, which keeps hashCode
        // consistent with equals. Arrays.hashCode also tolerates null entries such as a null
        // query.
        return Arrays.hashCode(
                new Object[] {
                        size,
                        canExpandMembers,
                        querySessionId,
                        query,
                        peopleApiAffinity,
                        personLevelPosition
                });
    }

    @Override
    public final String toString() {
        int i = size;
        boolean z = canExpandMembers;
        // The output is labelled "GroupMetadata" whatever the runtime subclass is.
        return "GroupMetadata{size=" + i
                + ", canExpandMembers=" + z
                + ", querySessionId=" + querySessionId
                + ", query=" + query
                + ", peopleApiAffinity=" + String.valueOf(peopleApiAffinity)
                + ", personLevelPosition=" + personLevelPosition + "}";
    }
}
