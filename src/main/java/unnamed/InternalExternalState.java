package unnamed;

/** Whether a suggestion list is internal or external to the user's domain. */
public enum InternalExternalState {
    INTERNAL_EXTERNAL_STATE_UNSPECIFIED,
    INTERNAL,
    EXTERNAL;

    /** Null for a number this client doesn't know. */
    public static InternalExternalState forNumber(int number) {
        InternalExternalState[] all = values();
        return number >= 0 && number < all.length ? all[number] : null;
    }
}
