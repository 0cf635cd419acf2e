// Stand-in for gRPC's authority helper (host and port).
package unnamed;

/** Channel target helpers. */
public final class keb {
    private keb() {
    }

    /** The "host:port" authority a channel is built for. */
    public static String f(String host, int port) {
        return host + ":" + port;
    }
}
