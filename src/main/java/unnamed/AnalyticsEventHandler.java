package unnamed;

/** Takes the sign-in flow's analytics events, in the shapes the queued log tasks hand them on. */
interface AnalyticsEventHandler {
    void handle(String accountName);

    void handle(String accountName, boolean notifyListeners, boolean forceRefresh, boolean sendAnalytics, int eventType, String eventLabel);

    void handle(String category, String action);

    void handle(String category, String action, String label);

    void handle(String category, String action, int value, String label, boolean nonInteraction);

    void handle(String category, String action, String label, String value, boolean nonInteraction);

    void handle(double value, String category, String action, int count, String label, boolean nonInteraction);

    void handle(double value, String category, String action, String label, String extra, boolean nonInteraction);
}
