/*
 * Makes TaskSenders, each wrapping a new EventLogger built from the stored Context.
 */
package unnamed;

import android.content.Context;

public final class SenderFactory {
    private final Context context;

    public final TaskSender createSender(String name, String logSource) {
        // EventLogger takes logSource before name, the reverse of this method's parameter order.
        return new TaskSender(new EventLogger(context, logSource, name));
    }

    public SenderFactory(Context context) {
        this.context = context;
    }
}
