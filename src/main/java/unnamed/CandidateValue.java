/*
 * Immutable triple of candidate id, value and source type, ordered by candidateId then value, with
 * equality over all three fields.
 */
package unnamed;

import java.util.Arrays;

public final class CandidateValue implements Comparable {
    public final String candidateId;
    public final String value;
    public final TargetType sourceType;

    /**
     * Null names map to null; any other name goes to TargetType.fromName.
     */
    public static TargetType parseSourceType(String s) {
        if (s == null) {
            return null;
        }
        return TargetType.fromName(s);
    }

    @Override
    public final int compareTo(Object o) {
        CandidateValue other = (CandidateValue) o;
        // sourceType is not consulted, so values differing only in sourceType compare as 0 while
        // equals reports them different; once ids tie, a null value on either side throws
        // NullPointerException.
        int compareTo = this.candidateId.compareTo(other.candidateId);
        if (compareTo == 0) {
            return this.value.compareTo(other.value);
        }
        return compareTo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CandidateValue) {
            CandidateValue other = (CandidateValue) o;
            // candidateId must be non-null on this side. value and sourceType are compared through
            // ObjectUtils.equal.
            if (this.candidateId.equals(other.candidateId) && ObjectUtils.equal(this.value, other.value) && ObjectUtils.equal(this.sourceType, other.sourceType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal values hash alike.
        return Arrays.hashCode(new Object[] {this.candidateId, this.value, this.sourceType});
    }

    @Override
    public final String toString() {
        hvj helper = hwi.t(this);
        helper.b("candidateId", this.candidateId);
        helper.b("value", this.value);
        helper.b("sourceType", this.sourceType);
        return helper.toString();
    }

    public CandidateValue(String candidateId, String value, TargetType sourceType) {
        this.candidateId = candidateId;
        this.value = value;
        this.sourceType = sourceType;
    }
}
