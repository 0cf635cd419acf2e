package unnamed;

/** A failed people lookup; ValueMapper turns it into a response carrying only its status. */
public class LookupFailure extends CodedException {
    public LookupFailure(int status, String message) {
        super(status, message, null);
    }

    public final int getStatus() {
        return getCode();
    }
}
