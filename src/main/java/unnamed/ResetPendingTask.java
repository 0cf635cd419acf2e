/*
 * Runs a wrapped task, then clears the owner's taskPending flag.
 */
package unnamed;

final class ResetPendingTask implements Runnable {
    private final SignInComponentHolder owner;
    private final Runnable task;

    public ResetPendingTask(SignInComponentHolder owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        // The flag is cleared only after the task returns; if the task throws, taskPending stays
        // true.
        task.run();
        owner.taskPending = false;
    }
}
