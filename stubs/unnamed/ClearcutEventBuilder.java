// Stand-in for a Clearcut log event builder (outside transport): log() hands the event to dsg,
// which writes it to Log; nothing is sent.
package unnamed;

public final class ClearcutEventBuilder {
    private final dsg client;
    private final byte[] bytes;
    private int eventCode = -1;
    private String accountId;

    ClearcutEventBuilder(dsg client, byte[] bytes) {
        this.client = client;
        this.bytes = bytes;
    }

    public final ClearcutEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    /** Names the account this one event is logged for, instead of the client's. */
    public final ClearcutEventBuilder setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public final void log() {
        client.keep(accountId != null ? accountId : client.account, eventCode, bytes);
    }

    public final void a() {
        log();
    }
}
