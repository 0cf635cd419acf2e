/*
 * Pairs a lookupId string with a personIds list, with value equality on both fields. No
 * constructor or setter checks for null, so callers must keep both fields non-null: equals calls
 * lookupId.equals and hashCode calls hashCode on both.
 */
package unnamed;

public final class Match {
    public String lookupId;
    public hzi personIds;

    public Match() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Match) {
            Match match = (Match) obj;
            if (this.lookupId.equals(match.lookupId) && ObjectUtils.equal(this.personIds, match.personIds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.lookupId.hashCode() ^ 1000003) * 1000003) ^ this.personIds.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.lookupId;
        String valueOf = String.valueOf(this.personIds);
        // 28 is the fixed text: 15 for "Match{lookupId=", 12 for ", personIds=" and 1 for the
        // brace.
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(str).length() + 28) + String.valueOf(valueOf).length()));
        stringBuilder.append("Match{lookupId=");
        stringBuilder.append(str);
        stringBuilder.append(", personIds=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public Match(String str, hzi<String> immutableList) {
        this.lookupId = str;
        this.personIds = immutableList;
    }
}
