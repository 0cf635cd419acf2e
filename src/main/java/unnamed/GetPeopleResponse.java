/*
 * Value type for a getPeople result: a list of PersonResponse entries plus an int status, where
 * zero means unset. GetPeopleResponseBuilder rejects a missing list or a zero status, though the
 * public fields can still be changed afterwards. equals and hashCode both reject a zero status,
 * and toString prints the status name from StatusCodes.
 */
package unnamed;

public final class GetPeopleResponse {
    public hzi personResponses;
    public int status;

    public GetPeopleResponse() {
    }

    /**
     * personResponses is already set when this returns, so callers need only set a nonzero status
     * before build.
     */
    public static GetPeopleResponseBuilder newBuilder() {
        GetPeopleResponseBuilder getPeopleResponseBuilder = new GetPeopleResponseBuilder();
        getPeopleResponseBuilder.setPersonResponses(hzi.c());
        return getPeopleResponseBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, so even a zero-status instance equals itself.
        if (obj == this) {
            return true;
        }
        if (obj instanceof GetPeopleResponse) {
            GetPeopleResponse getPeopleResponse = (GetPeopleResponse) obj;
            if (ObjectUtils.equal(this.personResponses, getPeopleResponse.personResponses)) {
                int i = this.status;
                int other = getPeopleResponse.status;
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
        int hashCode = this.personResponses.hashCode();
        int i = this.status;
        StatusCodes.requireValid(i);
        // Mixes the fields with the 1000003 multiplier in wrapping int arithmetic; a list hash of
        // 0 with status 3 gives 1000003 * 1000003 = -721379959 as an int, then XOR 3 = -721379958.
        return ((hashCode ^ 1000003) * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.personResponses);
        String statusName = StatusCodes.statusName(this.status);
        // 44 is the fixed text: 34 for the prefix, 9 for ", status=" and 1 for the brace.
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(valueOf).length() + 44) + statusName.length()));
        stringBuilder.append("GetPeopleResponse{personResponses=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", status=");
        stringBuilder.append(statusName);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public GetPeopleResponse(hzi<PersonResponse> immutableList, int i) {
        this.personResponses = immutableList;
        this.status = i;
    }
}
