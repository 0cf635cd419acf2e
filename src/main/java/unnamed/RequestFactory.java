package unnamed;

/** Makes the people-autocomplete requests and sessions. */
public class RequestFactory {
    /** Log tag of the request code. */
    public static final String TAG = "RequestFactory";
}
