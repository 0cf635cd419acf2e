/*
 * Value type for one CPU profiling configuration: an enablement code plus buffer size, sample
 * duration and skew, sampling frequency and samples per epoch. Instances come from the
 * six-argument constructor and are compared field by field. toString renders enablement through
 * EnablementUtils.toName rather than as a number. getPriority returns the largest int for every
 * instance.
 */
package unnamed;

public final class CpuProfilingConfigurations implements ProfilingConfiguration
{
    /**
     * Public and non-final; CpuProfilingController reads it directly from the configuration
     * provider.
     */
    public int enablement;
    @Override
    public final int getEnablement() {
        return this.enablement;
    }
    private int maxBufferSizeBytes;
    private int sampleDurationMs;
    private int sampleDurationSkewMs;
    private int sampleFrequencyMicro;
    private double samplesPerEpoch;

    /**
     * Leaves every field at zero, including enablement.
     */
    public CpuProfilingConfigurations()
    {
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (object instanceof CpuProfilingConfigurations)
        {
            CpuProfilingConfigurations cpuProfilingConfigurations = (CpuProfilingConfigurations) object;
            int enablement = this.enablement;
            int otherEnablement = cpuProfilingConfigurations.enablement;
            if (enablement == 0) {
                throw null;
            }
            // samplesPerEpoch is compared by bit pattern, so two NaN values count as equal while
            // 0.0 and -0.0 do not.
            return enablement == otherEnablement && maxBufferSizeBytes == cpuProfilingConfigurations.maxBufferSizeBytes && sampleDurationMs == cpuProfilingConfigurations.sampleDurationMs && sampleDurationSkewMs == cpuProfilingConfigurations.sampleDurationSkewMs && sampleFrequencyMicro == cpuProfilingConfigurations.sampleFrequencyMicro && Double.doubleToLongBits(samplesPerEpoch) == Double.doubleToLongBits(cpuProfilingConfigurations.samplesPerEpoch);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // enablement is checked but not mixed into the hash. Objects that are equal still hash
        // alike, because equals also requires the five hashed fields to match.
        EnablementUtils.checkEnablement(enablement);
        // Each step XORs in one field and multiplies by 1000003, starting from a fixed seed. The
        // double is folded to an int by XORing its high and low 32 bits.
        return ((((maxBufferSizeBytes ^ 0xd4f15b46) * 1000003 ^ sampleDurationMs) * 1000003 ^ sampleDurationSkewMs) * 1000003 ^ sampleFrequencyMicro) * 1000003 ^ (int) (Double.doubleToLongBits(samplesPerEpoch) >>> 32 ^ Double.doubleToLongBits(samplesPerEpoch));
    }

    @Override
    public final String toString()
    {
        String enablementName = EnablementUtils.toName(enablement);
        int maxBufferSize = maxBufferSizeBytes;
        int sampleDurationMs = this.sampleDurationMs;
        int sampleDurationSkewMs = this.sampleDurationSkewMs;
        int sampleFrequencyMicro = this.sampleFrequencyMicro;
        double samplesPerEpoch = this.samplesPerEpoch;
        // The capacity is the enablement name's length plus a fixed allowance for the labels and
        // numbers. It only presizes the builder, which still grows if needed.
        StringBuilder sb = new StringBuilder(enablementName.length() + 211);
        sb.append("CpuProfilingConfigurations{enablement=");
        sb.append(enablementName);
        sb.append(", maxBufferSizeBytes=");
        sb.append(maxBufferSize);
        sb.append(", sampleDurationMs=");
        sb.append(sampleDurationMs);
        sb.append(", sampleDurationSkewMs=");
        sb.append(sampleDurationSkewMs);
        sb.append(", sampleFrequencyMicro=");
        sb.append(sampleFrequencyMicro);
        sb.append(", samplesPerEpoch=");
        sb.append(samplesPerEpoch);
        sb.append("}");
        return sb.toString();
    }

    public CpuProfilingConfigurations(int enablement, int maxBufferSizeBytes, int sampleDurationMs, int sampleDurationSkewMs, int sampleFrequencyMicro, double samplesPerEpoch) {
        this.enablement = enablement;
        this.maxBufferSizeBytes = maxBufferSizeBytes;
        this.sampleDurationMs = sampleDurationMs;
        this.sampleDurationSkewMs = sampleDurationSkewMs;
        this.sampleFrequencyMicro = sampleFrequencyMicro;
        this.samplesPerEpoch = samplesPerEpoch;
    }

    @Override
    public final int getPriority() {
        // Every instance reports Integer.MAX_VALUE, whatever its fields hold.
        return Integer.MAX_VALUE;
    }
}
