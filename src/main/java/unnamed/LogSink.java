/*
 * Receives an integer event code together with an activity name.
 */
package unnamed;

interface LogSink {
    void log(int event, String activityName);
}
