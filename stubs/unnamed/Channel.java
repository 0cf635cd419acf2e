// Stand-in for gRPC's Channel: makes the calls a stub sends.
package unnamed;

/** Where a stub's calls go: makes one call of a method at a time. */
public abstract class Channel {
    public abstract ClientCall newCall(MethodDescriptor method, CallOptions callOptions);
}
