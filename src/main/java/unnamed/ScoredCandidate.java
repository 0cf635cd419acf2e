/*
 * Candidate with an id, affinity score, contact type and proto bytes, sorted by affinity but equal
 * by id and proto alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScoredCandidate implements Comparable {
    public final long id;
    public final double affinity;
    public final ContactType type;
    public final ByteString proto;
    /**
     * Transient and left out of equals and hashCode; each instance starts with its own empty list.
     */
    public final transient List<AffinityEntry> observers;

    public ScoredCandidate(long id, double affinity, ContactType type, ByteString proto) {
        this.id = id;
        this.affinity = affinity;
        this.type = type;
        this.proto = proto;
        this.observers = new ArrayList<>();
    }

    // Higher affinity first, then ascending id.
    @Override
    public final int compareTo(Object o) {
        ScoredCandidate other = (ScoredCandidate) o;
        // Arguments are swapped to get descending order. Example: (0.9, 5), (0.9, 2), (0.4, 1)
        // sort as (0.9, 2), (0.9, 5), (0.4, 1); Double.compare puts NaN affinities first.
        int compare = Double.compare(other.affinity, this.affinity);
        if (compare == 0) {
            long id = this.id;
            long otherId = other.id;
            return id < otherId ? -1 : id == otherId ? 0 : 1;
        }
        return compare;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScoredCandidate) {
            ScoredCandidate other = (ScoredCandidate) o;
            // Affinity and type are ignored, so equal candidates can still compare nonzero.
            if (this.id == other.id && ObjectUtils.equal(this.proto, other.proto)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {Long.valueOf(this.id), this.proto});
    }

    @Override
    public final String toString() {
        hvj helper = hwi.t(this);
        helper.e("id", this.id);
        helper.c("affinity", this.affinity);
        helper.b("type", this.type);
        // Prints the proto's size rather than its bytes.
        helper.b("protoBytes", this.proto.size());
        return helper.toString();
    }
}
