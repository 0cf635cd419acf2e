// Stand-in for gRPC's CallOptions (the default options only).
package unnamed;

/** Options a stub passes with each call. The app sets none, so every stub carries DEFAULT. */
public final class CallOptions {
    public static final CallOptions DEFAULT = new CallOptions();

    private CallOptions() {
    }
}
