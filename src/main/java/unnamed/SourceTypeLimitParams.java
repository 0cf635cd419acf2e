/*
 * A query-params value object holding a set of source type names and a result limit, compared and
 * hashed on both.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public final class SourceTypeLimitParams implements QueryParams {
    public final AnnotationTypeSet<String> sourceTypes;
    public final int limit;

    public SourceTypeLimitParams(Set<String> sources, int limit) {
        // The set is stored through AnnotationTypeSet.copyOf, and the limit is kept as given with
        // no range check.
        this.sourceTypes = AnnotationTypeSet.copyOf(sources);
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SourceTypeLimitParams) {
            SourceTypeLimitParams that = (SourceTypeLimitParams)other;
            // The int check runs first, so mismatched limits skip the set comparison.
            return this.limit == that.limit && ObjectUtils.equal(this.sourceTypes, that.sourceTypes);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.sourceTypes, this.limit});
    }

    @Override
    public final String toString() {
        DescriptionBuilder helper = Descriptions.builderFor(this);
        helper.add("sourceTypes", this.sourceTypes);
        helper.addInt("limit", this.limit);
        return helper.toString();
    }
}
