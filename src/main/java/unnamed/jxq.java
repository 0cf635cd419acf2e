package unnamed;

/** A channel to the app's server: d() says it has been shut down, e() that it has terminated. */
public interface jxq {
    boolean d();

    boolean e();
}
