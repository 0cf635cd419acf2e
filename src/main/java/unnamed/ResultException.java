package unnamed;

/** A People API call that ended with an error status (see GetPeopleRunnable). */
public class ResultException extends LookupFailure {
    public ResultException(int status, String message) {
        super(status, message);
    }
}
