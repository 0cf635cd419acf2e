package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads the battery state for CPU profiling (which only samples when it won't drain the battery):
 * the sticky battery-changed broadcast, or null where there is none.
 */
final class BatteryReceiver implements ValueSupplier<Intent> {
    private final Context context;

    BatteryReceiver(CpuProfilingController controller, Context context) {
        this.context = context;
    }

    @Override
    public final Intent get() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
