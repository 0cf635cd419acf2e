package unnamed;

/** The settings a picker was opened with, logged once its view is bound. */
public final class SettingsEvent extends SessionEvent {
    public final int index;
    public final ListSettings settings;
    public final ClientInfoProto clientInfo;

    public SettingsEvent(String account, int index, ListSettings settings, ClientInfoProto clientInfo) {
        super(account);
        this.index = index;
        this.settings = settings;
        this.clientInfo = clientInfo;
    }
}
