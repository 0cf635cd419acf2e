// Stand-in for gRPC's ClientInterceptor.
package unnamed;

/** A call interceptor that a server channel runs on each call it makes. */
public interface jvr {
}
