/*
 * Logs one event per send. The event is built on the EventLogger from a one-argument
 * BytesSupplier, which runs in mode 0.
 */
package unnamed;

public final class TaskSender {
    private final EventLogger transport;

    public final void send(ProtoKey source) {
        transport.newEvent(new BytesSupplier(source)).log();
    }

    public TaskSender(EventLogger transport) {
        this.transport = transport;
    }
}
