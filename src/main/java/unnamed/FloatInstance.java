package unnamed;

/** The message codec of RPC clients; DEFAULT serialises messages with their own runtime. */
public final class FloatInstance {
    public static final FloatInstance DEFAULT = new FloatInstance();

    private FloatInstance() {
    }
}
