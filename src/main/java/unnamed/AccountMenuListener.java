package unnamed;

/** Told of account menu events; the default one (the marker constructor) acts on none. */
public final class AccountMenuListener {
    public AccountMenuListener(byte[] defaultListener) {
    }
}
