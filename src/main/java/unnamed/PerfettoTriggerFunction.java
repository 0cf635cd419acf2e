/*
 * Function that runs the system trigger command with the given name and returns the started
 * Process without waiting on it. If starting fails with IOException, the owner's triggerFailed
 * flag is set and null is returned.
 */
package unnamed;

import java.io.IOException;

final class PerfettoTriggerFunction implements Function {
    private final PerfettoTrigger owner;

    @Override
    public final Object apply(Object obj) {
        PerfettoTrigger perfettoTrigger = owner;
        // A non-String argument fails here with ClassCastException.
        String triggerName = (String) obj;
        Process process;
        try {
            process = new ProcessBuilder("/system/bin/trigger_perfetto", triggerName).start();
        } catch (IOException e) {
            perfettoTrigger.triggerFailed = true;
            process = null;
        }
        return process;
    }

    public PerfettoTriggerFunction(PerfettoTrigger perfettoTrigger) {
        owner = perfettoTrigger;
    }
}
