/*
 * Holds a category and an action and hands both to the owner's two-field handler when run. The
 * handler is looked up only at that point.
 */
package unnamed;

final class LogTwoFieldEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String category;
    private final String action;

    public LogTwoFieldEventTask(SignInComponentHolder owner, String category, String action) {
        this.owner = owner;
        this.category = category;
        this.action = action;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String category = this.category;
        String action = this.action;
        owner.components.get().twoFieldEventHandler.get().handle(category, action);
    }

}
