/*
 * Defers an account action: the account name is stored at construction, and run fetches the
 * owner's current action handler through owner.components at execution time and passes it the
 * name.
 */
package unnamed;

public final class AccountActionTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String accountName;

    public AccountActionTask(SignInComponentHolder owner, String accountName) {
        this.owner = owner;
        this.accountName = accountName;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String accountName = this.accountName;
        owner.components.get().accountActionHandler.get().handle(accountName);
    }
}
