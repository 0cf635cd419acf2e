/*
 * Sends one Clearcut event from the logger's executor. The proto's bytes become a new event, which
 * gets an event code and is logged, and a SecurityException from the client is caught and logged
 * rather than thrown.
 */
package unnamed;

import android.util.Log;

final class ClearcutEventCodeRunnable implements Runnable {
    private final VisualElementLogger logger;
    private final ProtoKey event;
    private final int eventCode;

    public ClearcutEventCodeRunnable(VisualElementLogger logger, ProtoKey event, int eventCode) {
        this.logger = logger;
        this.event = event;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        VisualElementLogger logger = this.logger;
        ProtoKey event = this.event;
        int eventCode = this.eventCode;
        try {
            ClearcutEventBuilder logEventBuilder = logger.clearcutLogger.newEvent(event.toByteArray());
            // The code passed in is shifted down by one before it is set, so logEventCode(5)
            // reaches Clearcut as event code 4.
            int logCode = eventCode - 1;
            logEventBuilder.setEventCode(logCode);
            logEventBuilder.log();
            String.format("Log entry: %s, event code: %s", event, Integer.toString(logCode));
        } catch (SecurityException e) {
            Log.e(VisualElementLogger.logTag, "Captured a SecurityException while logging to Clearcut", e);
        }
    }
}
