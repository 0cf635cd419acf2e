/*
 * Defers a category event: category, action, integer value, label and non-interaction flag go to
 * the owner's category event handler. That handler is looked up through owner.components only when
 * run executes.
 */
package unnamed;

final class LogCategoryEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String category;
    private final String action;
    private final int value;
    private final String label;
    private final boolean nonInteraction;

    public LogCategoryEventTask(SignInComponentHolder owner, String category, String action, int value, String label, boolean nonInteraction) {
        this.owner = owner;
        this.category = category;
        this.action = action;
        this.value = value;
        this.label = label;
        this.nonInteraction = nonInteraction;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String category = this.category;
        String action = this.action;
        int value = this.value;
        String label = this.label;
        boolean nonInteraction = this.nonInteraction;

        // Arguments keep constructor order, so reordering parameters there changes what the
        // handler receives.
        owner.components.get().categoryEventHandler.get().handle(category, action, value, label, nonInteraction);
    }
}
