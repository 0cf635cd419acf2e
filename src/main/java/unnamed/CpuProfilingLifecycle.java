/*
 * Single-method contract for starting CPU profiling, implemented by CpuProfilingController.
 */
package unnamed;

public interface CpuProfilingLifecycle
{
    void start();
}
