package unnamed;

/** A name of a device contact as the provider displays it. */
public final class ContactName {
    public final String displayName;

    public ContactName(String displayName) {
        this.displayName = displayName;
    }
}
