/*
 * Defers a value event: a double value, category, action, integer count, label and non-interaction
 * flag are forwarded to the owner's value event handler. The handler is looked up through
 * owner.components when run executes, not when the task is built.
 */
package unnamed;

final class LogValueEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final double value;
    private final String category;
    private final String action;
    private final int count;
    private final String label;
    private final boolean nonInteraction;

    public LogValueEventTask(SignInComponentHolder owner, double value, String category, String action, int count, String label, boolean nonInteraction) {
        this.owner = owner;
        this.value = value;
        this.category = category;
        this.action = action;
        this.count = count;
        this.label = label;
        this.nonInteraction = nonInteraction;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        double value = this.value;
        String category = this.category;
        String action = this.action;
        int count = this.count;
        String label = this.label;
        boolean nonInteraction = this.nonInteraction;

        // The double comes first, ahead of the strings, in the same order as the constructor.
        owner.components.get().valueEventHandler.get().handle(value, category, action, count, label, nonInteraction);
    }
}
