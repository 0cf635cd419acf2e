/*
 * Defers a value event with two trailing strings: a double value, category, action, label, extra
 * and non-interaction flag are forwarded to the owner's value-label handler. The handler is looked
 * up through owner.components when run executes.
 */
package unnamed;

final class LogValueLabelEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final double value;
    private final String category;
    private final String action;
    private final String label;
    private final String extra;
    private final boolean nonInteraction;

    public LogValueLabelEventTask(SignInComponentHolder owner, double value, String category, String action, String label, String extra, boolean nonInteraction) {
        this.owner = owner;
        this.value = value;
        this.category = category;
        this.action = action;
        this.label = label;
        this.extra = extra;
        this.nonInteraction = nonInteraction;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        double value = this.value;
        String category = this.category;
        String action = this.action;
        String label = this.label;
        String extra = this.extra;
        boolean nonInteraction = this.nonInteraction;

        // Label and extra go to the handler in constructor order, so swapping them at construction
        // swaps them at the handler.
        owner.components.get().valueLabelEventHandler.get().handle(value, category, action, label, extra, nonInteraction);
    }
}
