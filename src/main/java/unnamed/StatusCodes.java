package unnamed;

/**
 * The status of a people request, numbered from 1 (0 means unset). The named ones are those the
 * request code sets or reports: 2 done, 3 failed, 4 cache disabled for the account, 6 held data
 * still fresh, 7 offline, 8 no data, 12 timed out, 13 cancelled, 14 interrupted.
 */
public final class StatusCodes {
    // The highest status MetricCodeMapper knows.
    private static final int MAX = 20;

    private StatusCodes() {
    }

    /** A status read from a message (numbered from 0), or 0 when it is unknown. */
    public static int statusCode(int number) {
        return number >= 0 && number < MAX ? number + 1 : 0;
    }

    public static void requireValid(int status) {
        if (status == 0) {
            throw new NullPointerException("status not set");
        }
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "SUCCESS";
            case 3:
                return "FAILURE";
            case 4:
                return "DISABLED";
            case 6:
                return "FRESH";
            case 7:
                return "OFFLINE";
            case 8:
                return "NO_DATA";
            case 12:
                return "TIMEOUT";
            case 13:
                return "CANCELLED";
            case 14:
                return "INTERRUPTED";
            default:
                return status == 0 ? "null" : "STATUS_" + status;
        }
    }
}
