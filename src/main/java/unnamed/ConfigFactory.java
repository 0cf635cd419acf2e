/*
 * Builds the default configuration objects that the injection providers fall back on when nothing
 * is bound. Each static field holds one instance whose private constructor fixes an integer kind,
 * and get() switches on that kind to build a new object on every call. Most kinds return a
 * builder's output with the feature switched off. The cpu profiling, crash, timer values, metric
 * extension and debug memory kinds fill required fields first and check them. The last two kinds
 * return immutable lists of entries.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

// Supplies default configurations; the constructor used selects which one.
public final class ConfigFactory implements Provider {

    /**
     * The float[][] constructor sets kind 12, which has no case of its own, so get() falls to the
     * default branch and returns the two-entry list.
     */
    public static final Provider FLOAT_ARRAY_2D_PROVIDER = new ConfigFactory((float[][]) null);
    /**
     * Kind 11: a one-entry list holding a DefaultEntry.
     */
    public static final Provider BOOLEAN_ARRAY_2D_PROVIDER =
            new ConfigFactory((boolean[][]) null);
    /**
     * Kind 10: an ANR configuration with enabled set to false.
     */
    static final Provider INT_ARRAY_2D_PROVIDER = new ConfigFactory((int[][]) null);
    /**
     * Kind 9: the debug memory configuration with a 320000 ms throttle.
     */
    public static final Provider SHORT_ARRAY_2D_PROVIDER =
            new ConfigFactory((short[][]) null);
    /**
     * Kind 8: the metric extension configuration, which MetricExtensionFactory uses when no
     * provider is bound.
     */
    static final Provider CHAR_ARRAY_2D_PROVIDER = new ConfigFactory((char[][]) null);
    /**
     * Kind 7: field configurations switched off, the fallback for ServiceFactory2 kind 4.
     */
    static final Provider BYTE_ARRAY_2D_PROVIDER = new ConfigFactory((byte[][]) null);
    /**
     * Kind 6: timer configuration values, the fallback for ServiceFactory2 kind 2.
     */
    static final Provider FLOAT_ARRAY_PROVIDER = new ConfigFactory((float[]) null);
    /**
     * Kind 5: the crash configuration with a rate limit of 10 per second.
     */
    public static final Provider BOOLEAN_ARRAY_PROVIDER = new ConfigFactory((boolean[]) null);
    /**
     * Kind 4: storage switched off, the fallback for ServiceFactory2 kind 1.
     */
    static final Provider INT_ARRAY_PROVIDER = new ConfigFactory((int[]) null);
    /**
     * Kind 3: leak recorder switched off, used by SpecProviderFactory.
     */
    static final Provider SHORT_ARRAY_PROVIDER = new ConfigFactory((short[]) null);
    /**
     * Kind 2: memory configuration switched off.
     */
    public static final Provider CHAR_ARRAY_PROVIDER = new ConfigFactory((char[]) null);
    /**
     * Kind 1: the cpu profiling configuration.
     */
    public static final Provider BYTE_ARRAY_PROVIDER = new ConfigFactory((byte[]) null);
    /**
     * Kind 0: timer configurations switched off, the fallback for ServiceFactory2 kind 3.
     */
    static final Provider NO_ARG_PROVIDER = new ConfigFactory();
    /**
     * Set once by the constructor overload, in the range 0 to 12. The array argument is never
     * read; only its type picks the overload and so the kind.
     */
    private final int kind;

    @Override
    public final Object get() {
        // Nothing is cached, so two get() calls on one field return two separate objects built
        // from the same values.
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 3, 4, 7 and 10 share one pattern: take the type's own builder, set
                // enabled to false and build, so the fallback turns that feature off.
                TimerConfigurationsBuilder appLifecycleConfigBuilder = TimerConfigurations.createDefault();
                appLifecycleConfigBuilder.setEnabled(false);
                return appLifecycleConfigBuilder.build();
            case 1:
                CpuProfilingParams cpuProfilingBuilder = new CpuProfilingParams();
                // 2097152 bytes is 2 MiB. The sample duration is 30000 ms (30 s) with a 5000 ms
                // skew, the frequency field is 1000 in microseconds, and there are 5.0 samples per
                // epoch. Enablement is 1 here, while the other checked kinds use 2.
                cpuProfilingBuilder.maxBufferSizeBytes = 2097152;
                cpuProfilingBuilder.sampleDurationMs = 30000;
                cpuProfilingBuilder.sampleDurationSkewMs = 5000;
                cpuProfilingBuilder.sampleFrequencyMicro = 1000;
                cpuProfilingBuilder.samplesPerEpoch = 5.0;
                cpuProfilingBuilder.enablement = 1;
                // The builder fields are boxed, so each null check spots a field left unset and
                // appends its name with a leading space. All five were just set, so the string
                // stays empty and the constructor path is taken.
                String cpuProfilingMissing = "";
                if (cpuProfilingBuilder.maxBufferSizeBytes == null) {
                    cpuProfilingMissing = " maxBufferSizeBytes";
                }
                if (cpuProfilingBuilder.sampleDurationMs == null) {
                    cpuProfilingMissing = String.valueOf(cpuProfilingMissing).concat(" sampleDurationMs");
                }
                if (cpuProfilingBuilder.sampleDurationSkewMs == null) {
                    cpuProfilingMissing = String.valueOf(cpuProfilingMissing).concat(" sampleDurationSkewMs");
                }
                if (cpuProfilingBuilder.sampleFrequencyMicro == null) {
                    cpuProfilingMissing = String.valueOf(cpuProfilingMissing).concat(" sampleFrequencyMicro");
                }
                if (cpuProfilingBuilder.samplesPerEpoch == null) {
                    cpuProfilingMissing = String.valueOf(cpuProfilingMissing).concat(" samplesPerEpoch");
                }
                if (cpuProfilingMissing.isEmpty()) {
                    // The intValue() and doubleValue() unboxing is reached only after every field
                    // has proved non-null.
                    return new CpuProfilingConfigurations(cpuProfilingBuilder.enablement, cpuProfilingBuilder.maxBufferSizeBytes.intValue(), cpuProfilingBuilder.sampleDurationMs.intValue(), cpuProfilingBuilder.sampleDurationSkewMs.intValue(), cpuProfilingBuilder.sampleFrequencyMicro.intValue(), cpuProfilingBuilder.samplesPerEpoch.doubleValue());
                }
                // For example, with sampleDurationMs and samplesPerEpoch unset, the message reads
                // "Missing required properties: sampleDurationMs samplesPerEpoch". The throw is
                // reached only with a non-empty list, so the plain-prefix arm is not taken from
                // here.
                throw new IllegalStateException(
                        cpuProfilingMissing.length() != 0 ? "Missing required properties:".concat(
                                cpuProfilingMissing) : new String("Missing required properties:"));
            case 2:
                MemoryConfigurationsBuilder memoryMetricConfigBuilder = MemoryConfigurations.newBuilder();
                memoryMetricConfigBuilder.setEnabled(false);
                return memoryMetricConfigBuilder.build();
            case 3:
                LeakRecorderConfigurationsBuilder leakRecorderConfigBuilder = LeakRecorderConfigurations.newBuilder();
                leakRecorderConfigBuilder.setEnabled(false);
                return leakRecorderConfigBuilder.build();
            case 4:
                StorageConfigurationsBuilder storageConfigBuilder = StorageConfigurations.createDefault();
                storageConfigBuilder.setEnabled(false);
                return storageConfigBuilder.build();
            case 5:
                CrashConfigurationsBuilder crashMetricConfigBuilder = new CrashConfigurationsBuilder();
                // The crash default has a rate limit of 10 per second and enablement 2, and only
                // the rate limit is checked.
                crashMetricConfigBuilder.rateLimitPerSecond = 10;
                crashMetricConfigBuilder.enablement = 2;
                String crashMetricMissing = "";
                if (crashMetricConfigBuilder.rateLimitPerSecond == null) {
                    crashMetricMissing = "".concat(" rateLimitPerSecond");
                }
                if (crashMetricMissing.isEmpty()) {
                    return new CrashConfigurations(crashMetricConfigBuilder.enablement, crashMetricConfigBuilder.rateLimitPerSecond.intValue());
                }
                throw new IllegalStateException(
                        crashMetricMissing.length() != 0 ? "Missing required properties:".concat(
                                crashMetricMissing) : new String("Missing required properties:"));
            case 6:
                // Names are checked in the order rateLimitPerSecond, dynamicSampler,
                // recordTimerDuration, so a failure message lists them in that order.
                ConfigurationValuesBuilder timerConfigBuilder = new ConfigurationValuesBuilder();
                timerConfigBuilder.rateLimitPerSecond = 10;
                timerConfigBuilder.recordTimerDuration = true;
                timerConfigBuilder.dynamicSampler = new DefaultDynamicSampler();
                timerConfigBuilder.enablement = 2;
                String timerConfigMissing = "";
                if (timerConfigBuilder.rateLimitPerSecond == null) {
                    timerConfigMissing = "".concat(" rateLimitPerSecond");
                }
                if (timerConfigBuilder.dynamicSampler == null) {
                    timerConfigMissing = String.valueOf(timerConfigMissing).concat(" dynamicSampler");
                }
                if (timerConfigBuilder.recordTimerDuration == null) {
                    timerConfigMissing = String.valueOf(timerConfigMissing).concat(" recordTimerDuration");
                }
                if (timerConfigMissing.isEmpty()) {
                    // The two trailing constructor arguments are passed as null.
                    return new ConfigurationValues(timerConfigBuilder.enablement, timerConfigBuilder.rateLimitPerSecond.intValue(), timerConfigBuilder.dynamicSampler, timerConfigBuilder.recordTimerDuration.booleanValue(), null, null);
                }
                throw new IllegalStateException(
                        timerConfigMissing.length() != 0 ? "Missing required properties:".concat(
                                timerConfigMissing) : new String("Missing required properties:"));
            case 7:
                FieldConfigurationsBuilder fieldConfigBuilder = FieldConfigurations.newBuilder();
                fieldConfigBuilder.setEnabled(false);
                return fieldConfigBuilder.build();
            case 8:
                MetricExtensionConfigurationsBuilder primesExtensionBuilder = new MetricExtensionConfigurationsBuilder();
                // Every configuration built here points at the same shared
                // DefaultMetricExtensionProvider.INSTANCE.
                primesExtensionBuilder.metricExtensionProvider = DefaultMetricExtensionProvider.INSTANCE;
                primesExtensionBuilder.enablement = 2;
                String primesExtensionMissing = "";
                if (primesExtensionBuilder.metricExtensionProvider == null) {
                    primesExtensionMissing = "".concat(" metricExtensionProvider");
                }
                if (primesExtensionMissing.isEmpty()) {
                    return new MetricExtensionConfigurations(primesExtensionBuilder.enablement, primesExtensionBuilder.metricExtensionProvider);
                }
                throw new IllegalStateException(
                        primesExtensionMissing.length() != 0 ? "Missing required properties:".concat(
                                primesExtensionMissing) : new String("Missing required properties:"));
            case 9:
                DebugMemoryConfigurationsBuilder debugMemoryBuilder = new DebugMemoryConfigurationsBuilder();
                debugMemoryBuilder.enablement = 1;
                // 5 minutes plus 20 seconds: 300000 + 20000 = 320000 ms.
                debugMemoryBuilder.debugMemoryServiceThrottleMs = TimeUnit.MINUTES.toMillis(5) + TimeUnit.SECONDS.toMillis(20);
                // This overwrites the enablement of 1 set two lines up, so the built configuration
                // carries 2.
                debugMemoryBuilder.enablement = 2;
                // A null extension is replaced by EmptyExtension.INSTANCE before the checks, so
                // extension is never reported missing.
                if (debugMemoryBuilder.extension == null) {
                    debugMemoryBuilder.extension = EmptyExtension.INSTANCE;
                }
                String debugMemoryMissing = "";
                // Enablement is a primitive int, so zero, not null, counts as unset; the 2
                // assigned above passes.
                if (debugMemoryBuilder.enablement == 0) {
                    debugMemoryMissing = " enablement";
                }
                if (debugMemoryBuilder.debugMemoryServiceThrottleMs == null) {
                    debugMemoryMissing = debugMemoryMissing.concat(" debugMemoryServiceThrottleMs");
                }
                if (debugMemoryMissing.isEmpty()) {
                    return new DebugMemoryConfigurations(debugMemoryBuilder.enablement, debugMemoryBuilder.debugMemoryServiceThrottleMs.longValue(), debugMemoryBuilder.extension);
                }
                throw new IllegalStateException(
                        debugMemoryMissing.length() != 0 ? "Missing required properties:".concat(
                                debugMemoryMissing) : new String("Missing required properties:"));
            case 10:
                AnrConfigurationsBuilder anrConfigBuilder = AnrConfigurations.newBuilder();
                anrConfigBuilder.setEnabled(false);
                return anrConfigBuilder.build();
            case 11:
                return ImmutableList2.of(new DefaultEntry());
            default:
                // Reached for kind 12 (FLOAT_ARRAY_2D_PROVIDER) and for any other unmatched kind.
                // It returns PrimaryEntry then SecondaryEntry, in that order.
                return ImmutableList2.of(new PrimaryEntry(), new SecondaryEntry());
        }
    }

    /**
     * The no-argument form sets kind 0. Every other private constructor differs only in the type
     * of its ignored array parameter.
     */
    private ConfigFactory() {
        kind = 0;
    }

    private ConfigFactory(byte[] packImmutableList) {
        kind = 1;
    }

    private ConfigFactory(char[] types) {
        kind = 2;
    }

    private ConfigFactory(float[] clazz) {
        kind = 6;
    }

    private ConfigFactory(int[] order) {
        kind = 4;
    }

    private ConfigFactory(short[] orderBy) {
        kind = 3;
    }

    private ConfigFactory(boolean[] lite) {
        kind = 5;
    }

    private ConfigFactory(byte[][] uses) {
        kind = 7;
    }

    private ConfigFactory(char[][] millis) {
        kind = 8;
    }

    private ConfigFactory(float[][] presence) {
        kind = 12;
    }

    private ConfigFactory(int[][] expirationMillis) {
        kind = 10;
    }

    private ConfigFactory(short[][] ttlMillis) {
        kind = 9;
    }

    private ConfigFactory(boolean[][] expired) {
        kind = 11;
    }
}
