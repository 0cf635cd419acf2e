package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Context look-ups: colours, and the executor that runs on the main thread. */
public final class ColorResources {
    private ColorResources() {}

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
