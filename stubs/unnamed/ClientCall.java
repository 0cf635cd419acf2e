// Stand-in for gRPC's ClientCall: one call of a method on a ManagedChannel.
package unnamed;

/** One call of a method on a ManagedChannel. */
public final class ClientCall {
    private final ManagedChannel channel;
    private final MethodDescriptor method;

    ClientCall(ManagedChannel channel, MethodDescriptor method) {
        this.channel = channel;
        this.method = method;
    }

    /** Sends the request and waits for the response; a failure throws StatusRuntimeException. */
    final Object execute(Object request) {
        return channel.call(method, request);
    }
}
