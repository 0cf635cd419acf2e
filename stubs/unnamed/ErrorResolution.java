// Stand-in for Google Play services' resolvable-error check: missing (1), update required (2),
// disabled (3) and invalid (9) services are the ones a user can fix.
package unnamed;

public final class ErrorResolution {
    public static boolean isResolvable(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    private ErrorResolution() {}
}
