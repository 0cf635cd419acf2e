/*
 * Holds a shared Boolean, null until assigned; volatile makes writes visible across threads.
 */
package unnamed;

public final class ExpressSignInFlags {
    public static volatile Boolean cachedResult = null;

    private ExpressSignInFlags() {
    }

}
