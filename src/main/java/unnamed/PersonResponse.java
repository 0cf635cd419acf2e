/*
 * Value type for one person entry: an id, a Person and an int status. equals and hashCode do no
 * status check, so a status of 0 is allowed; personId and person must be non-null because both are
 * dereferenced.
 */
package unnamed;

public final class PersonResponse {
    public String personId;
    public Person person;
    /**
     * Private with no setter, so status is fixed once the constructor runs.
     */
    private int status;

    public PersonResponse() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersonResponse) {
            PersonResponse personResponse = (PersonResponse) obj;
            if (this.personId.equals(personResponse.personId) && this.person.equals(personResponse.person) && this.status == personResponse.status) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((((this.personId.hashCode() ^ 1000003) * 1000003) ^ this.person.hashCode()) * 1000003) ^ this.status;
    }

    @Override
    public final String toString() {
        String str = this.personId;
        String valueOf = String.valueOf(this.person);
        int i = this.status;
        // 54 covers the 43 characters of fixed text plus 11 for the longest int, "-2147483648".
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(str).length() + 54) + String.valueOf(valueOf).length()));
        stringBuilder.append("PersonResponse{personId=");
        stringBuilder.append(str);
        stringBuilder.append(", person=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", status=");
        stringBuilder.append(i);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public PersonResponse(String str, Person person, int i) {
        this.personId = str;
        this.person = person;
        this.status = i;
    }
}
