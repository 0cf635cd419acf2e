/*
 * Provider that makes a new MemoryUsageCapture on each get().
 */
package unnamed;

public final class MemoryUsageCaptureFactory implements DaggerProvider<MemoryUsageCapture> {
    @Override
    public final MemoryUsageCapture get() {
        return MemoryUsageCapture.create();
    }
}
