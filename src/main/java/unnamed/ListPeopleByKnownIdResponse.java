/*
 * Value type for a listPeople-by-known-id result: a list of Match entries, a map from string ids
 * to Person, and an int status where zero means unset. equals compares matches, then people, then
 * status, and hashCode folds in all three.
 */
package unnamed;

public final class ListPeopleByKnownIdResponse {
    public hzi matches;
    public hzo people;
    public int status;

    public ListPeopleByKnownIdResponse() {
    }

    /**
     * Both collections start filled, matches through setMatches and people as RegularCache.EMPTY,
     * so only status is left for the caller.
     */
    public static ListPeopleByKnownIdResponseBuilder newBuilder() {
        ListPeopleByKnownIdResponseBuilder listPeopleByKnownIdResponseBuilder = new ListPeopleByKnownIdResponseBuilder();
        listPeopleByKnownIdResponseBuilder.setMatches(hzi.c());
        listPeopleByKnownIdResponseBuilder.people = RegularCache.EMPTY;
        return listPeopleByKnownIdResponseBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, so a zero-status instance still equals itself; only the
        // field-comparison path reaches throw null, which raises NullPointerException.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ListPeopleByKnownIdResponse) {
            ListPeopleByKnownIdResponse listPeopleByKnownIdResponse = (ListPeopleByKnownIdResponse) obj;
            if (ObjectUtils.equal(this.matches, listPeopleByKnownIdResponse.matches) && ObjectUtils.equal(this.people, listPeopleByKnownIdResponse.people)) {
                int i = this.status;
                int other = listPeopleByKnownIdResponse.status;
                // A zero status is never valid here.
                if (i == 0) {
                    throw null;
                }
                if (i == other) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with 1000003, multiplies by 1000003 in wrapping int
        // arithmetic, then XORs in the next field; StatusCodes.requireValid sees the status before
        // it is mixed in.
        int hashCode = this.matches.hashCode();
        int hashCode1 = this.people.hashCode();
        int i = this.status;
        StatusCodes.requireValid(i);
        return ((((hashCode ^ 1000003) * 1000003) ^ hashCode1) * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.matches);
        String valueOf2 = String.valueOf(this.people);
        String statusName = StatusCodes.statusName(this.status);
        // 55 is the fixed text: 36 for the prefix plus 9, 9 and 1 for the two separators and the
        // brace.
        StringBuilder stringBuilder = new StringBuilder((((String.valueOf(valueOf).length() + 55) + String.valueOf(valueOf2).length()) + statusName.length()));
        stringBuilder.append("ListPeopleByKnownIdResponse{matches=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", people=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(", status=");
        stringBuilder.append(statusName);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public ListPeopleByKnownIdResponse(hzi<Match> immutableList, hzo<String, Person> map, int i) {
        this.matches = immutableList;
        this.people = map;
        this.status = i;
    }
}
