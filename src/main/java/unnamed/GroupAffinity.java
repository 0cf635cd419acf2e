/*
 * Pairs two doubles as an immutable value, with a static factory and field-by-field equality,
 * hashing and text.
 */
package unnamed;

/** An affinity as the people API reports it: a legacy value and the API's own score. */
public final class GroupAffinity {
    public final double value;
    public final double score;

    private GroupAffinity(double value, double score) {
        this.value = value;
        this.score = score;
    }

    public static GroupAffinity of(double value, double score) {
        return new GroupAffinity(value, score);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupAffinity)) {
            return false;
        }
        GroupAffinity other = (GroupAffinity) obj;
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, matching Double.hashCode,
        // so equal objects always hash alike.
        return Double.compare(value, other.value) == 0 && Double.compare(score, other.score) == 0;
    }

    @Override
    public int hashCode() {
        // Example: a value and a score of 0.0 each hash to 0, giving 0 * 31 + 0 = 0.
        return Double.hashCode(value) * 31 + Double.hashCode(score);
    }

    @Override
    public String toString() {
        return "GroupAffinity{value=" + value + ", score=" + score + "}";
    }
}
