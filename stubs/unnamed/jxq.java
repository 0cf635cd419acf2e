// Stand-in for gRPC's ManagedChannel, as its builder hands it out.
package unnamed;

/** A channel to the app's server: d() says it has been shut down, e() that it has terminated. */
public interface jxq {
    boolean d();

    boolean e();
}
