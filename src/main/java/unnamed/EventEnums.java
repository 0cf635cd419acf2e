package unnamed;

/**
 * Reads the event type and source numbers of a sign-in event the way the message's enums do: a
 * known number n gives n + 1, an unknown one 0. Number 0 is the unspecified value of each.
 */
public final class EventEnums {
    /** Types run up to 4, the click; 3 is the impression. */
    private static final int LAST_TYPE = 4;
    /** Sources run up to 1, the express sign-in screen. */
    static final int EXPRESS_SIGN_IN_SOURCE = 1;

    private EventEnums() {
    }

    public static int typeForNumber(int number) {
        return number >= 0 && number <= LAST_TYPE ? number + 1 : 0;
    }

    public static int sourceForNumber(int number) {
        return number >= 0 && number <= EXPRESS_SIGN_IN_SOURCE ? number + 1 : 0;
    }
}
