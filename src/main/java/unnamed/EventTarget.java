package unnamed;

/**
 * Where a sign-in event is logged: kind 1 with the account's id, 3 on the default sink, 4 not at
 * all (an account without an id).
 */
public final class EventTarget {
    public final int kind;

    private EventTarget(int kind) {
        this.kind = kind;
    }

    public static EventTarget forAccount(String accountId) {
        return new EventTarget(accountId == null ? 4 : 1);
    }

    public static EventTarget forNoAccount() {
        return new EventTarget(3);
    }
}
