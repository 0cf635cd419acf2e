/*
 * A query-params value object keyed by a set of source type names, a context id and a minimum
 * last-updated time, with equality and hashing over all three.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public final class ContextParams implements QueryParams {
    public final AnnotationTypeSet<String> sourceTypes;
    public final String contextId;
    /**
     * Compared exactly in equals; the constructor enforces no range.
     */
    public final long minLastUpdatedTime;

    public ContextParams(Set<String> sourceTypes, String contextId, long minLastUpdatedTime) {
        // The incoming set is stored through AnnotationTypeSet.copyOf, and equality compares that
        // stored form.
        this.sourceTypes = AnnotationTypeSet.copyOf(sourceTypes);
        this.contextId = contextId;
        this.minLastUpdatedTime  = minLastUpdatedTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ContextParams) {
            ContextParams that = (ContextParams)other;
            // All three fields must match. hashCode uses the same three fields, so equal objects
            // hash alike.
            return ObjectUtils.equal(this.sourceTypes, that.sourceTypes) 
                    && ObjectUtils.equal(this.contextId, that.contextId) 
                    && this.minLastUpdatedTime == that.minLastUpdatedTime;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.sourceTypes, this.contextId, 
                this.minLastUpdatedTime});
    }

    public final String toString() {
        DescriptionBuilder helper = Descriptions.builderFor(this);
        helper.add("sourceTypes", this.sourceTypes);
        helper.add("contextId", this.contextId);
        helper.addLong("minLastUpdatedTime", this.minLastUpdatedTime);
        return helper.toString();
    }
}
