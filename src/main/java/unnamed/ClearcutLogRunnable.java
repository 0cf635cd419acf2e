/*
 * Logs one proto that is already built, with no event code, on the executor where
 * VisualElementLogger.logVisualElements queues it.
 */
package unnamed;

import android.util.Log;

final class ClearcutLogRunnable implements Runnable {
    private final VisualElementLogger logger;
    private final ProtoKey event;

    /**
     * @param logger - visual logger
     * @param event - event to log
     */
    public ClearcutLogRunnable(VisualElementLogger logger, ProtoKey event) {
        this.logger = logger;
        this.event = event;
    }

    @Override
    public void run() {
        VisualElementLogger logger = this.logger;
        ProtoKey event = this.event;
        try {
            // The proto is serialized to bytes before the client sees it, and a SecurityException
            // is logged under VisualElementLogger's tag so it does not propagate out of run().
            logger.clearcutLogger.newEvent(event.toByteArray()).log();
            String.format("Log entry: %s", event);
        } catch (SecurityException e) {
            Log.e(VisualElementLogger.logTag, "Captured a SecurityException while logging to Clearcut", e);
        }
    }
}
