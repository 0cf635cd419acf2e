/*
 * Holder for a ProjectEventBus, set through its public field after construction.
 */
package unnamed;

public final class EventBusDelegate {
    public EventBusDelegate() {}

    public ProjectEventBus delegate;
}
