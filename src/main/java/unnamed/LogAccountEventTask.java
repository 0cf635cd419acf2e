/*
 * Defers an account event: the account name, three flags, an event type and a label are captured,
 * then passed in that order to the owner's account event handler when run executes. The handler is
 * looked up through owner.components at run time, not at construction.
 */
package unnamed;

final class LogAccountEventTask implements Runnable {
    private final SignInComponentHolder owner;
    private final String accountName;
    private final boolean notifyListeners;
    private final boolean forceRefresh;
    private final boolean sendAnalytics;
    private final int eventType;
    private final String eventLabel;


    /**
     * Arguments are stored unchanged with no checks, so nulls reach the handler as given.
     */
    public LogAccountEventTask(SignInComponentHolder owner, String accountName, boolean notifyListeners, boolean forceRefresh, boolean sendAnalytics, int eventType, String eventLabel) {
        this.owner = owner;
        this.accountName = accountName;
        this.notifyListeners = notifyListeners;
        this.eventType = eventType;

        this.forceRefresh = forceRefresh;
        this.sendAnalytics = sendAnalytics;
        this.eventLabel = eventLabel;
    }

    @Override
    public final void run() {
        SignInComponentHolder owner = this.owner;
        String accountName = this.accountName;
        boolean notifyListeners = this.notifyListeners;
        boolean forceRefresh = this.forceRefresh;
        boolean sendAnalytics = this.sendAnalytics;
        int eventType = this.eventType;
        String eventLabel = this.eventLabel;

        owner.components.get().accountEventHandler.get().handle(accountName, notifyListeners, forceRefresh, sendAnalytics, eventType, eventLabel);
    }

}
