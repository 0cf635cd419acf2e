/*
 * One provider class serves many bindings: the constructor overload picks an integer kind and
 * stores one upstream provider, and get() switches on kind to turn the upstream value into the
 * result. Kinds 0 to 4 resolve configurations, taking a bound value when the optional holder has
 * one and otherwise a default built here or by ConfigFactory. Kind 5 seeds a Random, kind 6
 * creates and registers a Task, and kind 7 builds the metric executor. Kinds 8 to 20 read flag
 * values using the FlagContext from the upstream provider.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

public final class ServiceFactory2 implements DaggerProvider {
    /**
     * Fixed by the constructor overload, in the range 0 to 20. The array parameters are never read
     * and only select the overload; kind 20 has no case and is served by the default branch.
     */
    private final int kind;
    /**
     * Its required runtime class depends on kind: branches cast it to InstanceProvider,
     * SingleSetProvider or TaskFactory, and a provider of another class throws ClassCastException
     * there.
     */
    private final Provider provider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AccountModelTarget<PrimesThreadsConfigurations> primesThreadsHolder = (AccountModelTarget<PrimesThreadsConfigurations>) ((InstanceProvider) provider).instance;
                PrimesThreadsConfigurationsBuilder primesThreadsBuilder = new PrimesThreadsConfigurationsBuilder();
                // The defaults are priority 11, two threads and deferred tasks on. Each boxed
                // field is null-checked as in ConfigFactory, but the messages name the fields
                // primesMetricExecutorPriority and primesMetricExecutorPoolSize.
                primesThreadsBuilder.priority = 11;
                primesThreadsBuilder.poolSize = 2;
                primesThreadsBuilder.enableDeferredTasks = true;
                String primesThreadsMissing = "";
                if (primesThreadsBuilder.priority == null) {
                    primesThreadsMissing = " primesMetricExecutorPriority";
                }
                if (primesThreadsBuilder.poolSize == null) {
                    primesThreadsMissing = primesThreadsMissing.concat(" primesMetricExecutorPoolSize");
                }
                if (primesThreadsBuilder.enableDeferredTasks == null) {
                    primesThreadsMissing = String.valueOf(primesThreadsMissing).concat(" enableDeferredTasks");
                }
                if (!primesThreadsMissing.isEmpty()) {
                    throw new IllegalStateException(
                            primesThreadsMissing.length() != 0 ? "Missing required properties:".concat(
                                    primesThreadsMissing) : new String("Missing required properties:"));
                }
                PrimesThreadsConfigurations primesThreadsConfigs = new PrimesThreadsConfigurations(primesThreadsBuilder.priority.intValue(), primesThreadsBuilder.poolSize.intValue(), primesThreadsBuilder.enableDeferredTasks.booleanValue());
                int primesThreadsPoolSize = primesThreadsConfigs.metricExecutorPoolSize;
                // Only pool sizes 1 and 2 are accepted. The built default of 2 passes, so this
                // rejects only if the defaults above change, for example to 3.
                ActivityUtils.checkArgument(primesThreadsPoolSize > 0 && primesThreadsPoolSize <= 2, "Thread pool size must be less than or equal to %s", 2);
                // Returns the bound configuration when the holder has one, otherwise the defaults;
                // the range check above applied to the defaults only.
                return ((AccountModelTarget) primesThreadsHolder).or(primesThreadsConfigs);
            case 1:
                // Kinds 1 and 3 take the optional from a SingleSetProvider's get(), while kinds 0,
                // 2 and 4 read an InstanceProvider's instance field.
                AccountModelTarget<Provider<StorageConfigurations>> storageHolder = (AccountModelTarget<Provider<StorageConfigurations>>) ((SingleSetProvider) provider).get();
                // With nothing bound, this falls back on ConfigFactory kind 4, storage with
                // enabled set to false. The chosen provider's get() runs on every request.
                StorageConfigurations storageResult = (StorageConfigurations) ((Provider) ((AccountModelTarget) storageHolder).or(ConfigFactory.INT_ARRAY_PROVIDER)).get();
                ProvisionChecks.checkNotNull(storageResult);
                return storageResult;
            case 2:
                AccountModelTarget<Provider<ConfigurationValues>> timerHolder = (AccountModelTarget<Provider<ConfigurationValues>>) ((InstanceProvider) provider).instance;
                // The fallback is ConfigFactory kind 6: rate limit 10, timer durations recorded
                // and the default dynamic sampler.
                ConfigurationValues timerResult = (ConfigurationValues) ((Provider) ((AccountModelTarget) timerHolder).or(ConfigFactory.FLOAT_ARRAY_PROVIDER)).get();
                ProvisionChecks.checkNotNull(timerResult);
                return timerResult;
            case 3:
                AccountModelTarget<Provider<TimerConfigurations>> timerConfigHolder = (AccountModelTarget<Provider<TimerConfigurations>>) ((SingleSetProvider) provider).get();
                // The fallback is ConfigFactory kind 0, timer configurations switched off.
                TimerConfigurations timerConfigResult = (TimerConfigurations) ((Provider) ((AccountModelTarget) timerConfigHolder).or(ConfigFactory.NO_ARG_PROVIDER)).get();
                ProvisionChecks.checkNotNull(timerConfigResult);
                return timerConfigResult;
            case 4:
                AccountModelTarget<Provider<FieldConfigurations>> configHolder = (AccountModelTarget<Provider<FieldConfigurations>>) ((InstanceProvider) provider).instance;
                // The fallback is ConfigFactory kind 7, field configurations switched off.
                FieldConfigurations fieldConfigResult = (FieldConfigurations) ((Provider) ((AccountModelTarget) configHolder).or(ConfigFactory.BYTE_ARRAY_2D_PROVIDER)).get();
                ProvisionChecks.checkNotNull(fieldConfigResult);
                return fieldConfigResult;
            case 5:
                TimeSource timeSource = (TimeSource) this.provider.get();
                // Each call seeds a new Random with the time source's current reading, so every
                // caller gets its own generator.
                return new Random(timeSource.now());
            case 6:
                // The provider must be a TaskFactory, which wraps the component from
                // ComponentFactory in a new Task on each call.
                Task task = ((TaskFactory) this.provider).get();
                // The new task is registered, wrapped in a TaskHolder, before it is returned.
                Task.register(new TaskHolder(task));
                return task;
            case 7:
                PrimesThreadsConfigurations primesThreadsConfig = (PrimesThreadsConfigurations) this.provider.get();
                int poolSize = primesThreadsConfig.metricExecutorPoolSize;
                // Core pool size and thread priority come from the configuration, for example 2
                // threads at priority 11 with the kind 0 defaults. Threads come from
                // PrimesThreadFactory, and rejected tasks go to DefaultRejectedExecutionHandler.
                ScheduledThreadPoolExecutor primesExecutor = new ScheduledThreadPoolExecutor(poolSize, new PrimesThreadFactory(primesThreadsConfig.metricExecutorPriority), new DefaultRejectedExecutionHandler());
                // The maximum is set equal to the core size, so the pool is bounded at poolSize
                // threads.
                primesExecutor.setMaximumPoolSize(poolSize);
                // The executor is wrapped in a listening decorator so schedules return listenable
                // futures, and the null check applies to the wrapper.
                ListeningScheduledExecutor result = ImmediateFutures.listeningDecorator(primesExecutor);
                ProvisionChecks.checkNotNull(result);
                return result;
            case 8:
                Object primesGraphObject = this.provider.get();
                // Kinds 8 to 20 follow one pattern: get the FlagContext from the upstream provider
                // and pass it to one method of a flag singleton.
                ProtoConfig gmsCommandResult = ExtensionFlags.INSTANCE.get().extensionConfig((FlagContext) primesGraphObject);
                ProvisionChecks.checkNotNull(gmsCommandResult);
                return gmsCommandResult;
            case 9:
                Object provider8Graph = this.provider.get();
                String dtsCommandResult = LabelFlags.INSTANCE.get().label((FlagContext) provider8Graph);
                ProvisionChecks.checkNotNull(dtsCommandResult);
                return dtsCommandResult;
            case 10:
                Object provider9Graph = this.provider.get();
                ProtoConfig fircreaCommandResult = SamplingFlags.INSTANCE.get().samplingConfig((FlagContext) provider9Graph);
                ProvisionChecks.checkNotNull(fircreaCommandResult);
                return fircreaCommandResult;
            case 11:
                Object graphContainer = this.provider.get();
                // Kinds 11 through 16 return the flag value without the null check that the other
                // flag kinds apply.
                return MemoryFlags.INSTANCE.get().memorySettings((FlagContext) graphContainer);
            case 12:
                Object graphJtuContainer = this.provider.get();
                return LabelFlags.INSTANCE.get().labelConfig((FlagContext) graphJtuContainer);
            case 13:
                Object graphContainer4 = this.provider.get();
                return TimerFlags.INSTANCE.get().timerConfig((FlagContext) graphContainer4);
            case 14:
                Object graphJugContainer = this.provider.get();
                return MemoryFlags.INSTANCE.get().memoryLimits((FlagContext) graphJugContainer);
            case 15:
                Object graphJusContainer = this.provider.get();
                return StartupFlags.INSTANCE.get().startupConfig((FlagContext) graphJusContainer);
            case 16:
                Object graphJusInt = this.provider.get();
                return StartupFlags.INSTANCE.get().startupSettings((FlagContext) graphJusInt);
            case 17:
                Object graphJugBool = this.provider.get();
                FlagConfig jugConfigResult = MemoryFlags.INSTANCE.get().debugMemoryConfig((FlagContext) graphJugBool);
                ProvisionChecks.checkNotNull(jugConfigResult);
                return jugConfigResult;
            case 18:
                Object graphJugInt = this.provider.get();
                ProtoConfig jugConfigInt = MemoryFlags.INSTANCE.get().memoryConfig((FlagContext) graphJugInt);
                ProvisionChecks.checkNotNull(jugConfigInt);
                return jugConfigInt;
            case 19:
                Object provider14Graph = this.provider.get();
                ProtoConfig bcrabraCommandResult = NetworkFlags.INSTANCE.get().networkConfig((FlagContext) provider14Graph);
                ProvisionChecks.checkNotNull(bcrabraCommandResult);
                return bcrabraCommandResult;
            // Reached by kind 20, from the (Provider, char[], byte[]) overload, and reads the
            // trace configuration.
            default:
                Object provider15Graph = this.provider.get();
                ProtoConfig dfraCommandResult = TraceFlags.INSTANCE.get().traceConfig((FlagContext) provider15Graph);
                ProvisionChecks.checkNotNull(dfraCommandResult);
                return dfraCommandResult;
        }
    }

    /**
     * Kind 0. In get(), the holder provider is read as an InstanceProvider.
     */
    public ServiceFactory2(Provider<AccountModelTarget<PrimesThreadsConfigurations>> primesThreadsConfigHolder) {
        this.kind = 0;
        this.provider = primesThreadsConfigHolder;
    }

    public ServiceFactory2(Provider<AccountModelTarget<Provider<StorageConfigurations>>> storageConfigHolder, byte[] packImmutableSet) {
        this.kind = 1;
        this.provider = storageConfigHolder;
    }

    /**
     * Kind 19: the network configuration from NetworkFlags. The two byte arrays only choose this
     * overload.
     */
    public ServiceFactory2(Provider provider, byte[] packImmutableSet, byte[] packImmutableList) {
        this.kind = 19;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<AccountModelTarget<Provider<ConfigurationValues>>> timerConfigHolder, char[] counters) {
        this.kind = 2;
        this.provider = timerConfigHolder;
    }

    public ServiceFactory2(Provider provider, char[] types, byte[] packOptional) {
        this.kind = 20;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<Task> taskProvider, float[] clazz) {
        this.kind = 6;
        this.provider = taskProvider;
    }

    public ServiceFactory2(Provider<AccountModelTarget<Provider<FieldConfigurations>>> configHolder, int[] order) {
        this.kind = 4;
        this.provider = configHolder;
    }

    public ServiceFactory2(Provider<AccountModelTarget<Provider<TimerConfigurations>>> configHolder, short[] orderBy) {
        this.kind = 3;
        this.provider = configHolder;
    }

    public ServiceFactory2(Provider<TimeSource> scopedPlatformProvider, boolean[] serialPersistedFields) {
        this.kind = 5;
        this.provider = scopedPlatformProvider;
    }

    public ServiceFactory2(Provider<PrimesThreadsConfigurations> configProvider, byte[][] uses) {
        this.kind = 7;
        this.provider = configProvider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, char[][] flags) {
        this.kind = 8;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, float[][] presence) {
        this.kind = 12;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, int[][] expirationMillis) {
        this.kind = 10;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, short[][] ttlMillis) {
        this.kind = 9;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, boolean[][] expired) {
        this.kind = 11;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, byte[][][] index) {
        this.kind = 13;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, char[][][] unsignedInteger) {
        this.kind = 14;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, float[][][] serialized) {
        this.kind = 18;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, int[][][] writerAction) {
        this.kind = 16;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, short[][][] declaration) {
        this.kind = 15;
        this.provider = provider;
    }

    public ServiceFactory2(Provider<FlagContext> provider, boolean[][][] catchAll) {
        this.kind = 17;
        this.provider = provider;
    }
}
