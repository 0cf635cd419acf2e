/*
 * Gathers matches, people and status, and validates all three in build before creating the
 * response.
 */
package unnamed;

public final class ListPeopleByKnownIdResponseBuilder {
    public hzo people;
    public int status;
    private hzi matches;

    public final ListPeopleByKnownIdResponse build() {
        String str;
        if (this.matches == null) {
            str = " matches";
        } else {
            str = "";
        }
        // people has no setter here, so it is checked only at build time; matches is guarded by
        // setMatches as well.
        if (this.people == null) {
            str = str.concat(" people");
        }
        if (this.status == 0) {
            str = String.valueOf(str).concat(" status");
        }
        // Each missing name adds a leading space, so with only status unset the message is
        // "Missing required properties: status".
        if (!str.isEmpty()) {
            String valueOf;
            String str4 = "Missing required properties:";
            throw new IllegalStateException((valueOf = String.valueOf(str)).length() != 0 ? str4.concat(valueOf) : new String(str4));
        }
        return new ListPeopleByKnownIdResponse(this.matches, this.people, this.status);
    }

    public final void setMatches(hzi<Match> immutableList) {
        if (immutableList == null) {
            throw new NullPointerException("Null matches");
        }
        this.matches = immutableList;
    }
}
