package unnamed;

/**
 * A metric configuration as a flag carries it: a serialized message. EMPTY, the message with all
 * its defaults, is what a flag holds while no server value has reached this app.
 */
public final class ProtoConfig {
    public static final ProtoConfig EMPTY = new ProtoConfig(new byte[0]);

    public final byte[] bytes;

    public ProtoConfig(byte[] bytes) {
        this.bytes = bytes;
    }
}
