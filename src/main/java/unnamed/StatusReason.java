package unnamed;

/** Why a delivery of results carries the status it does. */
public enum StatusReason {
    // The results came after waiting for the sources to answer.
    WAITED_FOR_RESULTS,
    // The results were what was at hand, without waiting for a refresh.
    DID_NOT_WAIT_FOR_RESULTS
}
