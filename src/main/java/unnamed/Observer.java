package unnamed;

/** The receiving end of a call; ApiCalls hands the response or error to it. */
public interface Observer<T> {
}
