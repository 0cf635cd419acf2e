package unnamed;

/** An event the client logged by key. */
public class ClientEvent extends SessionEvent {
    public final PeopleKitEvent key;
    public final ClientInfoProto clientInfo;

    public ClientEvent(String account, PeopleKitEvent key, ClientInfoProto clientInfo) {
        super(account);
        this.key = key;
        this.clientInfo = clientInfo;
    }
}
