package unnamed;

/** Collects what the caller sets before making a ListSettings. */
public final class ListSettingsBuilder {
    public String accountName;
    public String title;
    public int maxChips;
    public boolean sendButtonInActionBar;
    public ContactType contactType = ContactType.UNKNOWN;
}
