/*
 * Holds category, action and label, and when run passes them to the owner's three-field handler.
 * The handler is looked up through owner.components at that moment, so a changed component set is
 * picked up.
 */
package unnamed;

final class LogThreeFieldEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String category;
    private final String action;
    private final String label;

    public LogThreeFieldEventTask(SignInComponentHolder owner, String category, String action, String label) {
        this.owner = owner;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String category = this.category;
        String action = this.action;
        String label = this.label;

        owner.components.get().threeFieldEventHandler.get().handle(category, action, label);
    }
}
