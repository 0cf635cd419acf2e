/*
 * Static translations from 1-based integer codes to other codes or to Provenance values, plus a
 * mapping from exceptions to integer error codes. Each switch subtracts 1 first, so its case
 * labels are the input minus one, and any unlisted input falls to the default.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public class MetricCodeMapper {
    /**
     * Example: 5 hits case 4 and gives 15; 3 matches no case and gives 1, as do 0 and anything
     * above 9.
     */
    public static int toMetricCode(int i) {
        switch (i - 1) {
            case 0:
                return 3;
            case 1:
                return 5;
            case 3:
                return 2;
            case 4:
                return 15;
            case 5:
                return 6;
            case 6:
                return 9;
            case 7:
                return 11;
            case 8:
                return 12;
            default:
                return 1;
        }
    }

    /**
     * Inputs are 1-based, for example 12 gives 8. Unlisted values give 1.
     */
    public static int toCanonicalCode(int i) {
        // Inputs 2 and 3 map to themselves; 20 gives 13 and 15 gives 1.
        switch (i - 1) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 6;
            case 5:
                return 9;
            case 6:
                return 7;
            case 7:
                return 10;
            case 8:
                return 11;
            case 11:
                return 8;
            case 12:
                return 4;
            case 13:
                return 5;
            case 18:
                return 12;
            case 19:
                return 13;
            default:
                return 1;
        }
    }

    /**
     * Inputs 1, 2, 4 and 5 give PAPI_TOPN, PAPI_AUTOCOMPLETE, DEVICE and DIRECTORY; 3 and every
     * other value give UNKNOWN_PROVENANCE.
     */
    public static Provenance provenanceOf(int i) {
        switch (i - 1) {
            case 0:
                return Provenance.PAPI_TOPN;
            case 1:
                return Provenance.PAPI_AUTOCOMPLETE;
            case 3:
                return Provenance.DEVICE;
            case 4:
                return Provenance.DIRECTORY;
            default:
                return Provenance.UNKNOWN_PROVENANCE;
        }
    }

    /**
     * The throwable itself is tested before its causes, so the outermost recognised type wins: a
     * CancellationException caused by a TimeoutException gives 13, while a plain RuntimeException
     * wrapping that timeout gives 12.
     */
    public static int errorCodeOf(Throwable throwable) {
        if (throwable instanceof CodedException) {
            return ((CodedException) throwable).getCode();
        }
        if (throwable instanceof TimeoutException) {
            return 12;
        }
        if (throwable instanceof InterruptedException) {
            return 14;
        }
        if (throwable instanceof CancellationException) {
            return 13;
        }
        // Walks the cause chain one level per call; a chain with no recognised type ends at 3. A
        // null argument fails here with NullPointerException, since every instanceof test is false
        // for null.
        if (throwable.getCause() != null) {
            return errorCodeOf(throwable.getCause());
        }
        return 3;
    }
}
