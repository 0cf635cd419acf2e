/*
 * Holds one affinity row: a contact id, a text value, a score and an optional source type. It has
 * value-based equality and an ordering for sorting. The contact id is the only mutable field, so
 * entries can be built before the owning contact's id is known and stamped with it later.
 */
package unnamed;

import java.util.Arrays;

public final class AffinityEntry implements Comparable {
    /**
     * Not final: it is overwritten in place after creation. Because equals and hashCode include
     * it, an entry's hash changes when it is reassigned.
     */
    public long contactId;
    public final String value;
    public final double affinity;
    public final TargetType sourceType;

    public static TargetType toSourceType(String sourceName) {
        // A null name maps straight to null without calling fromName.
        return sourceName == null ? null : TargetType.fromName(sourceName);
    }

    public static String toSourceName(TargetType sourceType) {
        return sourceType == null ? null : sourceType.name();
    }

    @Override
    public final int compareTo(Object other) {
        AffinityEntry that = (AffinityEntry)other;
        // The arguments are swapped so that higher affinity sorts first. Ties fall to ascending
        // contactId, then ascending value, so (0.9, id 5) precedes (0.5, id 1).
        int comparison = Double.compare(that.affinity, affinity);
        if (comparison == 0) {
            long thisId = contactId;
            long thatId = that.contactId;
            comparison = thisId < thatId ? -1 : (thisId == thatId ? 0 : 1);
        }
        if (comparison == 0) {
            comparison = value.compareTo(that.value);
        }
        return comparison;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof AffinityEntry) {
            AffinityEntry that = (AffinityEntry)other;
            return contactId == that.contactId 
                    && ObjectUtils.equal(value, that.value)
                    && Double.doubleToLongBits(affinity) == Double.doubleToLongBits(that.affinity) 
                    && ObjectUtils.equal(sourceType, that.sourceType);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {contactId, value, affinity, sourceType});
    }

    @Override
    public final String toString() {
        DescriptionBuilder helper = Descriptions.builderFor(this);
        helper.addLong("contactId", contactId);
        helper.add("value", value);
        helper.addDouble("affinity", affinity);
        helper.add("sourceType", sourceType);
        return helper.toString();
    }

    public AffinityEntry(long contactId, String value, double affinity, TargetType sourceType) {
        this.contactId = contactId;
        this.value = value;
        this.affinity = affinity;
        this.sourceType = sourceType;
    }
}
