/*
 * Collects personResponses and status, and build checks both before creating a GetPeopleResponse.
 */
package unnamed;

public final class GetPeopleResponseBuilder {
    public int status;
    private hzi personResponses;

    public final GetPeopleResponse build() {
        String str;
        if (this.personResponses == null) {
            str = " personResponses";
        } else {
            str = "";
        }
        // A status of 0 counts as not set.
        if (this.status == 0) {
            str = str.concat(" status");
        }
        // Each missing name carries a leading space, so no list and status 0 give "Missing
        // required properties: personResponses status".
        if (!str.isEmpty()) {
            String valueOf;
            String str3 = "Missing required properties:";
            throw new IllegalStateException((valueOf = String.valueOf(str)).length() != 0 ? str3.concat(valueOf) : new String(str3));
        }
        return new GetPeopleResponse(this.personResponses, this.status);
    }

    public final void setPersonResponses(hzi<PersonResponse> immutableList) {
        // Null is refused here, so build's null check fires only when the setter was never called.
        if (immutableList == null) {
            throw new NullPointerException("Null personResponses");
        }
        this.personResponses = immutableList;
    }
}
