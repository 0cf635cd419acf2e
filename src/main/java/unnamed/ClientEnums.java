package unnamed;

/**
 * Reads the component kind number of a sign-in event as the message's enum does: a known number n
 * gives n + 1, an unknown one 0. Number 0 is unspecified, 1 the account list.
 */
public final class ClientEnums {
    static final int ACCOUNT_LIST_KIND = 1;

    private ClientEnums() {
    }

    public static int kindForNumber(int number) {
        return number >= 0 && number <= ACCOUNT_LIST_KIND ? number + 1 : 0;
    }
}
