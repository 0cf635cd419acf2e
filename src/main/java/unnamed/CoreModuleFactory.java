/*
 * Produces one of fourteen unrelated dependencies, chosen by kind. Each constructor sets a fixed
 * kind from 0 to 13, and its array argument serves only to pick that overload. get casts the
 * stored provider to what the kind needs and builds the result: flag allowlists and an enabled
 * flag, a lazy metric transmitter wrapper, the package version name, a stopwatch, startup
 * configurations, an annotation type set, a result listener dispatcher, an event recorder set, an
 * environment holder and an AppClock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

public final class CoreModuleFactory implements DaggerProvider {
    /**
     * Fixed per instance. For example, the constructor taking float[] sets 6, and get then returns
     * the version name.
     */
    private final int kind;
    private final Provider provider;

    public CoreModuleFactory(Provider<FlagContext> provider) {
        this.kind = 0;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<FlagContext> provider, byte[] bytes) {
        this.kind = 1;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<FlagContext> provider, char[] chars) {
        this.kind = 2;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<Context> provider, float[] floats) {
        this.kind = 6;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<FlagContext> provider, int[] ints) {
        this.kind = 4;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<FlagContext> provider, short[] shorts) {
        this.kind = 3;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<Set<MetricTransmitter>> provider, boolean[] booleans) {
        this.kind = 5;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<TickSource> provider, byte[][] bytes) {
        this.kind = 7;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<AccountModelTarget<StartupConfigurations>> provider, char[][] chars) {
        this.kind = 8;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<AppClock> provider, float[][] floats) {
        this.kind = 12;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<Set<ResultListener>> provider, int[][] ints) {
        this.kind = 10;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<AccountModelTarget<Boolean>> provider, short[][] shorts) {
        this.kind = 9;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<Context> provider, boolean[][] booleans) {
        this.kind = 11;
        this.provider = provider;
    }

    public CoreModuleFactory(Provider<Context> provider, byte[][][] bytes) {
        this.kind = 13;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 3 differ only in which flags singleton supplies the allowlist for the
        // FlagContext; kind 4 returns StartupFlags' enabled Boolean instead.
        int n = this.kind;
        switch (n) {
            case 0: {
                FlagContext flagContext = (FlagContext) this.provider.get();
                Allowlist allowlist = StartupFlags.INSTANCE.get().getAllowlist(flagContext);
                NullChecks.checkNotNull(allowlist);
                return allowlist;
            }
            case 1: {
                FlagContext flagContext = (FlagContext) this.provider.get();
                Allowlist allowlist = PermissionCheckFlags.INSTANCE.get().getAllowlist(flagContext);
                NullChecks.checkNotNull(allowlist);
                return allowlist;
            }
            case 2: {
                FlagContext flagContext = (FlagContext) this.provider.get();
                Allowlist allowlist = VolumeSensorFlags.INSTANCE.get().getAllowlist(flagContext);
                NullChecks.checkNotNull(allowlist);
                return allowlist;
            }
            case 3: {
                FlagContext flagContext = (FlagContext) this.provider.get();
                Allowlist allowlist = AllowlistFlags.INSTANCE.get().getAllowlist(flagContext);
                NullChecks.checkNotNull(allowlist);
                return allowlist;
            }
            case 4: {
                FlagContext flagContext = (FlagContext) this.provider.get();
                return StartupFlags.INSTANCE.get().isEnabled(flagContext);
            }
            case 5: {
                // The lambda calls lazyValue.get only when MetricTransmitters invokes it, so
                // building the transmitters does not read the Set here.
                LazyValue lazyValue = LazyProviders.lazy(this.provider);
                return new MetricTransmitters(() -> (Set) lazyValue.get());
            }
            case 6: {
                // This kind needs an ApplicationModule_ProvideContextFactory as provider; any
                // other Provider makes the cast throw ClassCastException. Kinds 11 and 13 have the
                // same rule.
                Context context = ((ApplicationModule_ProvideContextFactory) this.provider).a();
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                String versionName = null;
                try {
                    versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                }
                catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    MetricModuleTag.logger.atSevere().withCause(nameNotFoundException).withLogSite("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule", "provideVersionName", 84, "PrimesCoreMetricDaggerModule.java").logFormatted("Failed to get PackageInfo for: %s", packageName);
                }
                return versionName;
            }
            case 7: {
                // The provider must be a ClockFactory, whose get makes a new ElapsedTimeSource for
                // each stopwatch.
                TickSource tickSource = ((ClockFactory) this.provider).get();
                return new MetricStopwatch(tickSource);
            }
            case 8: {
                // Reads the FixedProvider's stored instance directly instead of calling get; or is
                // given default StartupConfigurations built from a fresh builder's two providers.
                AccountModelTarget target = (AccountModelTarget) ((FixedProvider) this.provider).instance;
                StartupConfigurationsBuilder startupConfigurationsBuilder = new StartupConfigurationsBuilder(null);
                hvk metricExtensionProvider = startupConfigurationsBuilder.metricExtensionProvider;
                hvk customTimestampProvider = startupConfigurationsBuilder.customTimestampProvider;
                return (StartupConfigurations) target.or(new StartupConfigurations(metricExtensionProvider, customTimestampProvider));
            }
            case 9: {
                AnnotationTypeSet annotationTypeSet;
                // or receives false as the default; a true value yields a set of newly created
                // annotation types, otherwise the shared empty RegularAnnotationTypeSet.
                if ((Boolean) ((AccountModelTarget) ((FixedProvider) this.provider).instance).or(false)) {
                    annotationTypeSet = AnnotationTypeSet.of(AnnotationTypes.create());
                } else {
                    annotationTypeSet = RegularAnnotationTypeSet.EMPTY;
                }
                NullChecks.checkNotNull(annotationTypeSet);
                return annotationTypeSet;
            }
            case 10: {
                Set set = (Set) this.provider.get();
                // The injected listener set is wrapped once and handed to a single dispatcher.
                ResultListenerSet resultListenerSet = new ResultListenerSet(set);
                return new ResultListenerDispatcher(resultListenerSet);
            }
            case 11: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.provider).a();
                // Returns a new mutable set holding one EventRecorder, bound to the context and a
                // ClearcutClient created with the SENDKIT string.
                HashSet hashSet = new HashSet<>();
                ClearcutClient clearcutClient = new ClearcutClient(context, "SENDKIT", null);
                new LicenseProtoMapper();
                hashSet.add(new EventRecorder(context, clearcutClient));
                return hashSet;
            }
            case 12: {
                AppClock appEnvironment = (AppClock) this.provider.get();
                SwitchingProvider.newTimeProvider();
                return new AppEnvironmentHolder(appEnvironment);
            }
            default: break;
        }
        // Kind 13 is the only kind without a case and ends here, building an AppClock over the
        // application context and a new TimeProvider.
        Context context = ((ApplicationModule_ProvideContextFactory) this.provider).a();
        TimeProvider timeProvider = SwitchingProvider.newTimeProvider();
        Context applicationContext = context.getApplicationContext();
        return new AppClock(applicationContext, timeProvider);
    }
}
