package unnamed;

/** Whether an account's GAIA id could be loaded, i.e. whether it is signed in on the device. */
public enum AccountStatus {
    SUCCESS_LOGGED_IN,
    FAILED_NOT_LOGGED_IN
}
