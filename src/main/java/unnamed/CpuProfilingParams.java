/*
 * Mutable holder for CPU profiling settings; the boxed fields may be null, unlike enablement.
 */
package unnamed;

public final class CpuProfilingParams
{
    public Integer maxBufferSizeBytes;
    public Integer sampleDurationMs;
    public Integer sampleDurationSkewMs;
    public Integer sampleFrequencyMicro;
    public Double samplesPerEpoch;
    public int enablement;
}
