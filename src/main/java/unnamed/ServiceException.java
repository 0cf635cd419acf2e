package unnamed;

/** The sign-in service could not serve a request. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
