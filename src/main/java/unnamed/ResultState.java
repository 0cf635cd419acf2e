package unnamed;

/** Whether a people lookup waited for the results of its sync. */
public enum ResultState {
    WAITED_FOR_RESULTS,
    DID_NOT_WAIT_FOR_RESULTS
}
