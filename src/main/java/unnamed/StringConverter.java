package unnamed;

/** Turns the account name into the value the Clearcut snapshot carries; see DispatchFunction kind 2 for the absent fallback. */
public final class StringConverter {
    private StringConverter() {
    }

    public static Target<String> convert(String accountName) {
        return AccountModelTarget.of(accountName);
    }
}
