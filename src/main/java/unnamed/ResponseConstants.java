package unnamed;

/** Names shared by the people response mappers. */
public final class ResponseConstants {
    // The log tag of the people responses.
    public static final String TAG = "PeopleResponse";

    private ResponseConstants() {
    }
}
