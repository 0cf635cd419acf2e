// Stand-in for gRPC's ConnectivityState.
package unnamed;

/** The state of a ManagedChannel's connection to its server. */
public enum ConnectivityState {
    IDLE,
    READY,
    TRANSIENT_FAILURE
}
