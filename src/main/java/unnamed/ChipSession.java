/*
 * Contract for a logging session: init prepares it, the log and record calls report events, timers
 * are fetched by name, and finish ends it.
 */
package unnamed;

public interface ChipSession {
    ElapsedTimer getTimer(String str);

    void logEvent(PeopleKitEvent clientKey);

    void logSettings(int index, ListSettings settings);

    void recordRequest(int i, ChipRequest chipRequest);

    void clearRequests();

    void init(ComponentB componentB, int sourceType);

    int getState();

    int getPhase();

    void finish();
}
