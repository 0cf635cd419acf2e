/*
 * Defers a four-string event plus a non-interaction flag to the owner's four-field handler, which
 * is looked up when run executes.
 */
package unnamed;

final class LogFourFieldEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String category;
    private final String action;
    private final String label;
    private final String value;
    private final boolean nonInteraction;

    public LogFourFieldEventTask(SignInComponentHolder owner, String category, String action, String label, String value, boolean nonInteraction) {
        this.owner = owner;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.nonInteraction = nonInteraction;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String category = this.category;
        String action = this.action;
        String label = this.label;
        String value = this.value;
        boolean nonInteraction = this.nonInteraction;

        // The value is a String here, not the integer of the category task. All five arguments
        // reach the handler in constructor order.
        owner.components.get().fourFieldEventHandler.get().handle(category, action, label, value, nonInteraction);
    }
}
