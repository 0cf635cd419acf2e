/*
 * One provider class serves 21 kinds of object. Each constructor stores two providers and a kind
 * from 0 to 20, and get() switches on the kind to build that object from the providers' values.
 * The trailing array parameters are never read; their types only make the constructor signatures
 * differ. What the two providers hold depends on the kind, and several constructors take them in
 * swapped order. Some cases cast a provider to a concrete factory class and call it directly, so
 * those kinds need exactly that class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ProviderFactory implements DaggerProvider {
    /**
     * The generic type differs by kind; get() casts the value to whatever the kind needs.
     */
    private final Provider primaryProvider;
    private final Provider secondaryProvider;
    /**
     * Set only by the constructors; the default branch of get() serves kind 20.
     */
    private final int kind;

    /**
     * Same as the constructor with a short[] argument, so it gives kind 3, a ClearcutLogger-backed
     * VisualElementLogger.
     */
    public static ProviderFactory create(Provider<Context> primaryProvider, Provider<AccountController> secondaryProvider) {
        return new ProviderFactory(primaryProvider, secondaryProvider, (short[]) null);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // primaryProvider gives the AccountTokenService and secondaryProvider the
                // AccountController.
                AccountTokenManager az = new AccountTokenManager(
                    (AccountTokenService) this.primaryProvider.get(),
                    (AccountController) this.secondaryProvider.get()
                );
                return (Object)az;
            }
            case 1: {
                // primaryProvider gives the AuthTokenClient that the fetcher refreshes tokens
                // through.
                AuthTokenFetcher auth = new AuthTokenFetcher(
                    (AuthTokenClient) this.primaryProvider.get(),
                    (AccountController) this.secondaryProvider.get()
                );
                return (Object)auth;
            }
            case 2: {
                // primaryProvider gives the SharedPreferences that will hold the account keys.
                AccountPreferences preferences = new AccountPreferences(
                    (SharedPreferences) this.primaryProvider.get(),
                    (AccountTokenService) this.secondaryProvider.get()
                );
                return (Object)preferences;
            }
            case 3: {
                // primaryProvider must be an ApplicationModule_ProvideContextFactory, because a()
                // is called on it directly instead of get().
                Context context = ((ApplicationModule_ProvideContextFactory) this.primaryProvider).a();
                AccountController accountController = (AccountController) this.secondaryProvider.get();
                // A missing own package is caught and ignored, so this lookup never stops the
                // logger from being built.
                try {
                    String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {}
                // getAccountName validates the stored name and may clear it from preferences as a
                // side effect. It returns null when there is no valid account.
                String accountName = accountController.getAccountName();
                // The capacity is 37 plus the name's length, with null counted as the four
                // characters of "null"; for example "a@b" gives 40.
                StringBuilder sb = new StringBuilder(37 + String.valueOf(accountName).length());
                sb.append("Providing a Clearcut logger for ");
                sb.append(accountName);

                // The account name is fixed into this logger when it is built, so later account
                // changes don't reach it.
                ClearcutLogger clearcut = new ClearcutLogger(context, "IMPROV_POSTIT", accountName);

                // Every get() call creates a new single-thread pool for this logger.
                VisualElementLogger visualLogger = new VisualElementLogger(clearcut, Executors.newFixedThreadPool(1));

                return (Object)visualLogger;
            }
            case 4: {
                // Here the Context comes from secondaryProvider, which must be an
                // ApplicationModule_ProvideContextFactory, and the CategoryCatalog comes from
                // primaryProvider.
                Context context = ((ApplicationModule_ProvideContextFactory) this.secondaryProvider).a();
                CategoryCatalog catalog = (CategoryCatalog) this.primaryProvider.get();
                ActiveLayerTypesPreference loader = new ActiveLayerTypesPreference(context, catalog);
                return (Object)loader;
            }
            case 5: {
                // The cache gets the context and the same kind of AccountController provider that
                // kinds 0, 1 and 3 use.
                Context context = ((ApplicationModule_ProvideContextFactory) this.primaryProvider).a();
                AccountController accountController = (AccountController) this.secondaryProvider.get();
                ProjectSearchCache cache = new ProjectSearchCache(context, accountController);
                return (Object)cache;
            }
            case 6: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.primaryProvider).a();
                RequestFactory requestFactory = (RequestFactory) this.secondaryProvider.get();
                ContactAutocompleteAdapter contacts = new ContactAutocompleteAdapter(context, requestFactory);
                return (Object)contacts;
            }
            case 7: {
                // Kinds 7 to 11 share one shape. The Application comes from secondaryProvider,
                // which must be an ApplicationModule_ProvideApplicationFactory, and
                // primaryProvider gives the data source that the view model wraps.
                Application app = ((ApplicationModule_ProvideApplicationFactory) this.secondaryProvider).a();
                CommentManager commentManager = (CommentManager) this.primaryProvider.get();
                CommentEventViewModel viewModel = new CommentEventViewModel(app, commentManager);
                return (Object)viewModel;
            }
            case 8: {
                Application app = ((ApplicationModule_ProvideApplicationFactory) this.secondaryProvider).a();
                ProjectStore projectStore = (ProjectStore) this.primaryProvider.get();
                RecentViewModel viewModel = new RecentViewModel(app, projectStore);
                return (Object)viewModel;
            }
            case 9: {
                // Same inputs as kind 8; only the view model class differs.
                Application app = ((ApplicationModule_ProvideApplicationFactory) this.secondaryProvider).a();
                ProjectStore projectStore = (ProjectStore) this.primaryProvider.get();
                OwnedViewModel viewModel = new OwnedViewModel(app, projectStore);
                return (Object)viewModel;
            }
            case 10: {
                Application app = ((ApplicationModule_ProvideApplicationFactory) this.secondaryProvider).a();
                ProjectStore projectStore = (ProjectStore) this.primaryProvider.get();
                SharedViewModel viewModel = new SharedViewModel(app, projectStore);
                return (Object)viewModel;
            }
            case 11: {
                Application application = ((ApplicationModule_ProvideApplicationFactory) this.secondaryProvider).a();
                // Uses a ProjectRepository rather than the ProjectStore of kinds 8 to 10.
                ProjectRepository projectRepository = (ProjectRepository) this.primaryProvider.get();
                ProjectViewModel viewModel = new ProjectViewModel(application, projectRepository);
                return (Object)viewModel;
            }
            case 12: {
                // The Context comes from secondaryProvider and the ScheduledExecutor from
                // primaryProvider.
                Context context = ((ApplicationModule_ProvideContextFactory) this.secondaryProvider).a();
                ScheduledExecutor scheduledExecutor = (ScheduledExecutor) this.primaryProvider.get();
                BackgroundScheduler impl = new BackgroundScheduler(context, scheduledExecutor);
                return (Object)impl;
            }
            case 13: {
                // primaryProvider must be an InstanceFactory, and its instance field is read
                // directly without calling get().
                Set delegates = (Set) ((InstanceFactory) this.primaryProvider).instance;
                EventHandlerModule module = (EventHandlerModule) this.secondaryProvider.get();
                // Reading the field makes sure EventDispatchers is initialized.
                EventLogger logger = EventDispatchers.LOGGER;
                // The handler set holds the injected delegates first and the module's handlers
                // after them, and the registry is built over that combined set.
                ImmutableSet.Builder builder = ImmutableSet.builder();
                builder.addAll(delegates);
                builder.addAll(module.handlers);
                ImmutableSet handlerSet = builder.build();
                HandlerRegistry reflection = new HandlerRegistry(handlerSet);
                return (Object)reflection;
            }
            case 14: {
                // primaryProvider must be a ContextProvider here, unlike kind 16, which needs an
                // ApplicationModule_ProvideContextFactory.
                Context context = ((ContextProvider) this.primaryProvider).get();
                AccountModelTarget executor = (AccountModelTarget) ((InstanceFactory) this.secondaryProvider).instance;

                // The cached pool is built before or() runs, so each call creates one even when
                // the optional already holds an executor. The pool is used only when the optional
                // is empty.
                ExecutorService cached = Executors.newCachedThreadPool(OneGoogleUtil.createThreadFactory());
                ExecutorService executorService = (ExecutorService) executor.or(cached);
                // The chosen executor goes into the builder's field after the context is set and
                // before build().
                ClientBuilder instance = new ClientBuilder();
                instance.setContext(context);
                instance.executorService = executorService;

                return (Object)instance.build();
            }
            case 15: {
                // secondaryProvider gives the owners source whose model feeds the updater, and
                // primaryProvider gives the session store.
                OwnersSource source = (OwnersSource) this.secondaryProvider.get();
                SessionStore store = (SessionStore) this.primaryProvider.get();
                UpdaterBuilder builder = AccountsModelUpdater.h();
                builder.accountsModel = source.model;
                builder.accountSource = store;
                // The store is used twice: once wrapped in a SessionOwnersLoader and once passed
                // on its own.
                AccountsModelUpdater updater = new AccountsModelUpdater(builder.accountsModel, new SessionOwnersLoader(builder.accountSource), builder.accountSource);
                return (Object)updater;
            }
            case 16: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.primaryProvider).a();
                AccountModelTarget target = (AccountModelTarget) ((InstanceFactory) this.secondaryProvider).instance;

                // Same fallback as kind 14: a cached pool is created on every call and used only
                // if the optional is empty.
                Object futurePool = target.or(Executors.newCachedThreadPool(OneGoogleUtil.createThreadFactory()));

                ClientBuilder instance = new ClientBuilder();
                instance.setContext(context);
                instance.executorService = (ExecutorService) futurePool;

                return (Object)instance.build();
            }
            case 17: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.secondaryProvider).a();

                // primaryProvider must be an OptionalPreferencesFactory. When its optional value
                // is empty, a PreferencesSupplier over the context is used instead, and the chosen
                // supplier's get() yields the SharedPreferences.
                SharedPreferences sharedPrefs = (SharedPreferences) ((ValueSupplier) ((OptionalPreferencesFactory) this.primaryProvider).get()
                        .or(new PreferencesSupplier(context, (byte[]) null))).get();
                Checks.checkNotNull(sharedPrefs);

                return (Object)sharedPrefs;
            }
            case 18: {
                // The DeferrableExecutor wraps the scheduled executor from secondaryProvider and
                // the listener registry from primaryProvider.
                ListeningScheduledExecutor activityLifecycle = (ListeningScheduledExecutor) this.secondaryProvider.get();
                ListenerRegistry registry = (ListenerRegistry) this.primaryProvider.get();
                DeferrableExecutor executor = new DeferrableExecutor(activityLifecycle, registry);
                return (Object)executor;
            }
            case 19: {
                // An injected ContextService takes precedence; otherwise a new one is built from
                // the context, which is fetched in both branches.
                AccountModelTarget target = (AccountModelTarget) ((InstanceFactory) this.primaryProvider).instance;
                Context context = ((ApplicationModule_ProvideContextFactory) this.secondaryProvider).a();
                ContextService service;
                if (target.isPresent()) {
                    service = (ContextService) target.get();
                } else {
                    service = new ContextService(context);
                }
                return (Object)service;
            }
            default: {
                // Kind 20 yields a set with one CpuProfilingLifecycle only when the optional is
                // present and ProfilingConfig.isEnabled() is true, and an empty set otherwise.
                // secondaryProvider.get() is called only in the first case.
                AccountModelTarget target = (AccountModelTarget) ((InstanceFactory) this.primaryProvider).instance;
                Provider profilingLifecycle = this.secondaryProvider;

                ImmutableSet internalFeature;
                if (target.isPresent() && ProfilingConfig.isEnabled()) {
                    internalFeature = ImmutableSet.of((CpuProfilingLifecycle) profilingLifecycle.get());
                } else {
                    internalFeature = ImmutableSet.of();
                }
                Checks.checkNotNull(internalFeature);

                return (Object)internalFeature;
            }
        }
    }

    public ProviderFactory(Provider<AccountTokenService> primaryProvider, Provider<AccountController> secondaryProvider) {
        this.kind = 0;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<AuthTokenClient> primaryProvider, Provider<AccountController> secondaryProvider, byte[] bytes) {
        this.kind = 1;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<SharedPreferences> primaryProvider, Provider<AccountTokenService> secondaryProvider, char[] bytes) {
        this.kind = 2;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<Context> primaryProvider, Provider<AccountController> secondaryProvider, short[] bytes) {
        this.kind = 3;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    /**
     * Arguments come in swapped order here, with the first stored as secondaryProvider. Kinds 7 to
     * 12, 15, 17 and 18 do the same.
     */
    public ProviderFactory(Provider<Context> secondaryProvider, Provider<CategoryCatalog> primaryProvider, int[] bytes) {
        this.kind = 4;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Context> primaryProvider, Provider<AccountController> secondaryProvider, boolean[] bytes) {
        this.kind = 5;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<Context> primaryProvider, Provider<RequestFactory> secondaryProvider, float[] bytes) {
        this.kind = 6;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<Application> secondaryProvider, Provider<CommentManager> primaryProvider, byte[][] bytes) {
        this.kind = 7;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Application> secondaryProvider, Provider<ProjectStore> primaryProvider, char[][] ints) {
        this.kind = 8;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Application> secondaryProvider, Provider<ProjectStore> primaryProvider, short[][] ints) {
        this.kind = 9;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Application> secondaryProvider, Provider<ProjectStore> primaryProvider, int[][] ints) {
        this.kind = 10;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Application> secondaryProvider, Provider<ProjectRepository> primaryProvider, boolean[][] ints) {
        this.kind = 11;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Context> secondaryProvider, Provider<ScheduledExecutor> primaryProvider, float[][] ints) {
        this.kind = 12;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Set<EventHandler<SessionEvent>>> primaryProvider, Provider<EventHandlerModule> secondaryProvider, byte[][][] bytes) {
        this.kind = 13;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<Context> primaryProvider, Provider<AccountModelTarget<ExecutorService>> secondaryProvider, char[][][] ints) {
        this.kind = 14;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<OwnersSource<DeviceOwner>> secondaryProvider, Provider<SessionStore> primaryProvider, short[][][] ints) {
        this.kind = 15;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<Context> primaryProvider, Provider<AccountModelTarget<ExecutorService>> secondaryProvider, int[][][] ints) {
        this.kind = 16;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory(Provider<Context> secondaryProvider, Provider<AccountModelTarget<ValueSupplier<SharedPreferences>>> primaryProvider, boolean[][][] ints) {
        this.kind = 17;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory(Provider<ListeningScheduledExecutor> secondaryProvider, Provider<ListenerRegistry> primaryProvider, float[][][] d) {
        this.kind = 18;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    /**
     * Raw providers for kind 19: primaryProvider must be an InstanceFactory holding an optional
     * ContextService, and secondaryProvider must be an ApplicationModule_ProvideContextFactory.
     */
    public ProviderFactory(Provider primaryProvider, Provider secondaryProvider, byte[] bytes, byte[] moreBytes) {
        this.kind = 19;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    /**
     * Raw providers for kind 20: primaryProvider must be an InstanceFactory holding the optional,
     * and secondaryProvider yields the CpuProfilingLifecycle.
     */
    public ProviderFactory(Provider primaryProvider, Provider secondaryProvider, char[] chars, byte[] bytes) {
        this.kind = 20;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }


}
