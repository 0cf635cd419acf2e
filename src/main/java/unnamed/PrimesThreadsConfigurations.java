/*
 * Value object holding the metric executor priority, pool size and deferred-tasks switch, with
 * equals, hashCode and toString all built from those three fields, so equal objects hash alike.
 */
package unnamed;

public final class PrimesThreadsConfigurations {
    public int metricExecutorPriority;
    public int metricExecutorPoolSize;
    public boolean enableDeferredTasks;

    public PrimesThreadsConfigurations() {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PrimesThreadsConfigurations) {
            PrimesThreadsConfigurations primesThreadsConfigurations = (PrimesThreadsConfigurations)object;
            int n = this.metricExecutorPriority;
            int n2 = primesThreadsConfigurations.metricExecutorPriority;
            // Fields are compared in order: priority, pool size, then the deferred flag; any
            // difference gives false.
            if (n == n2) {
                n2 = this.metricExecutorPoolSize;
                n = primesThreadsConfigurations.metricExecutorPoolSize;
                if (n2 == n) {
                    if (this.enableDeferredTasks == primesThreadsConfigurations.enableDeferredTasks) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        // The primesExecutorService entry always prints as the text null, since String.valueOf of
        // a null Object returns "null".
        String string2 = String.valueOf((Object) null);
        int n = this.metricExecutorPriority;
        int n2 = this.metricExecutorPoolSize;
        boolean bl = this.enableDeferredTasks;
        int n3 = String.valueOf(string2).length();
        // Presizes the builder from the fixed label text plus the null text; longer numbers just
        // let it grow.
        StringBuilder stringBuilder = new StringBuilder(n3 += 162);
        stringBuilder.append("PrimesThreadsConfigurations{primesExecutorService=").append(string2).append(", primesMetricExecutorPriority=").append(n).append(", primesMetricExecutorPoolSize=").append(n2).append(", enableDeferredTasks=").append(bl).append("}");
        return stringBuilder.toString();
    }

    public PrimesThreadsConfigurations(int n, int n2, boolean bl) {
        this.metricExecutorPriority = n;
        this.metricExecutorPoolSize = n2;
        this.enableDeferredTasks = bl;
    }

    @Override
    public final int hashCode() {
        int n = this.metricExecutorPriority;
        // Each field is mixed by XOR and then multiplied by 1000003, in the same order equals
        // compares them; the flag adds 1231 for true or 1237 for false, as Boolean.hashCode does.
        n ^= 0xD5009D89;
        n *= 1000003;
        int n2 = this.metricExecutorPoolSize;
        n = n2 ^= n;
        n2 = (n *= 1000003) ^ (this.enableDeferredTasks ? 1231 : 1237);
        return n2;
    }
}
