package unnamed;

/** Whether lookups for an account that is not logged in are answered at once without a lookup. */
public final class PeopleStackFlags {
    public static boolean checkLoginState() {
        return true;
    }

    private PeopleStackFlags() {
    }
}
