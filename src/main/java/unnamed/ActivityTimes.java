/*
 * Holds one activity's name and its created, started and resumed elapsed-realtime stamps; each
 * stays null until recorded.
 */
package unnamed;

final class ActivityTimes {
    volatile String activityName;
    volatile Long createdTime;
    volatile Long resumedTime;
    volatile Long startedTime;

    public ActivityTimes() {
    }
}
