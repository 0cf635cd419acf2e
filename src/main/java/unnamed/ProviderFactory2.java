/*
 * A single jnp whose a() builds one of fifteen objects, chosen by caseIndex. Each of the fifteen
 * constructors sets a distinct index from 0 to 14. All but the first take a marker array whose
 * only role is to make the overload distinct; it is never stored. Constructors place their three
 * providers into the first, second and third slots in differing orders. Each case must therefore
 * cast the slot it reads to the type its own constructor stored there. Some slots are read with
 * get(), while others are cast to a concrete factory class and called with a(), or read for
 * instance, so those constructor arguments must be exactly that class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;
import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/** Builds one of several bindings; the constructor used decides which one. */
public final class ProviderFactory2 implements jnp {

	/**
	 * Fixed per instance by the constructor; 14 selects the default branch.
	 */
	private final int caseIndex;

	/**
	 * What each slot holds depends on caseIndex; see the matching constructor before reading one.
	 */
	private final Provider firstProvider;
	private final Provider secondProvider;
	private final Provider thirdProvider;

	@Override
	public final Object a() {
		switch (caseIndex) {
			case 0:
				// The first slot must be an ApplicationModule_ProvideApplicationFactory, read
				// through a(); the other two are read with get().
				return new ItemCacheViewModel(((ApplicationModule_ProvideApplicationFactory) this.firstProvider).a(),
						(ItemRepository) this.secondProvider.get(),
						(FileStore) this.thirdProvider.get());

			case 1:
				// The context and client settings come from a() on concrete factory classes.
				// contextProvider and clientSettingsProvider must therefore be an
				// ApplicationModule_ProvideContextFactory and a ClientFactory.
				AccountController accountController = (AccountController) this.firstProvider.get();
				Context context = ((ApplicationModule_ProvideContextFactory) this.thirdProvider).a();
				Client clientSettings = ((ClientFactory) this.secondProvider).a();

				String accountName = hvm.e(accountController.getAccountName());
				// An empty name is only logged; the request builder still receives it, together
				// with the account type string.
				if (accountName.isEmpty())
					Log.e(LogTags.TAG, "Missing account name for comments autocomplete. Defaulting to empty.");

				RequestFactoryBuilder requestBuilder = RequestFactory.newBuilder();
				requestBuilder.setAccount(accountName, "com.google");
				requestBuilder.setContext(context);

				EventConfigBuilder builder = EventConfigs.newBuilder();
				builder.setCategory(EventCategory.COMMENTS);

				builder.eventCode = 112;
				IdMappingBuilder featureBuilder = IdMappings.newBuilder();
				featureBuilder.requestId = 357;
				featureBuilder.responseId = 355;
				featureBuilder.errorId = 359;
				featureBuilder.cancelId = 356;
				featureBuilder.startId = 354;
				featureBuilder.endId = 358;
				IdMappings feature = featureBuilder.build();

				// The id mapping is attached before builder.build(), so the config passed to
				// setClientConfig carries it.
				builder.idMapping = feature;
				requestBuilder.setClientConfig(builder.build());
				requestBuilder.clientSettings = clientSettings;

				// applyDefaults runs after every explicit setting and before build; jvl.e is
				// handed the result before it is returned.
				requestBuilder.applyDefaults();
				RequestFactory requestFactory = requestBuilder.build();
				jvl.e(requestFactory);

				return requestFactory;
			case 2:
				LoadRequest loadRequest = new LoadRequest();
				// The provider passed as linksLoaderProvider sits in the second slot and must be a
				// LinksLoaderFactory, or this cast throws ClassCastException.
				loadRequest.database = (LinkDao) this.thirdProvider.get();
				loadRequest.executor = (ExecutorService) this.firstProvider.get();
				loadRequest.repository = ((LinksLoaderFactory) this.secondProvider).a();
				return loadRequest;
			case 3:
				ItemRepository loader = new ItemRepository();
				// The provider passed as projectsLoaderProvider sits in the third slot and must be
				// a ProjectsLoaderFactory.
				loader.database = (VersionDao) this.secondProvider.get();
				loader.executor = (ExecutorService) this.firstProvider.get();
				loader.loader = ((ProjectsLoaderFactory) this.thirdProvider).a();
				return loader;
			case 4:
				AccountsModelUpdater worker1 = (AccountsModelUpdater) this.firstProvider.get();
				ImageRetriever worker2 = (ImageRetriever) this.thirdProvider.get();
				// The constructor's third argument lands in secondProvider and must be an
				// AccountFeaturesFactory.
				MenuFeatures worker3 = ((AccountFeaturesFactory) this.secondProvider).a();
				return new AccountMenuModel(worker1, worker2, worker3);
			case 5:
				// The slot shuffle cancels out here: the factory receives ownersProvider,
				// avatarLoaderProvider and ownersConfigProvider in constructor order, all
				// unresolved.
				return new OwnersLoaderFactory(this.secondProvider, this.thirdProvider, this.firstProvider);
			case 6:
				AccountModel<DeviceOwner> accountModel = (AccountModel) this.firstProvider.get();
				// accountModelTargetProvider must be an InstanceFactory. Its stored instance
				// supplies the handler through c, with HandlerPoster.NO_OP_HANDLER as the
				// argument.
				hvk<UpdateNotifier> accountModelTarget = (hvk<UpdateNotifier>) ((InstanceFactory) this.thirdProvider).instance;
				Provider sessionStoreProvider = this.secondProvider;
				ModelBundle modelBundle1 = GmsheadAccountsModelUpdater.newModelBundle();
				modelBundle1.modelConfig = (SessionStore) sessionStoreProvider.get();
				modelBundle1.accounts = accountModel;
				modelBundle1.handler = (UpdateNotifier) accountModelTarget.c(HandlerPoster.NO_OP_HANDLER);

				// Only the a field of the account model is passed on, along with the session store
				// and handler.
				return new GmsheadAccountsModelUpdater(modelBundle1.accounts.a, modelBundle1.modelConfig,
						modelBundle1.handler);
			case 7:
				Executor executor;
				Provider deferrableProvider = this.firstProvider;
				Provider backupProvider = this.thirdProvider;
				PrimesThreadsConfigurations configurations = (PrimesThreadsConfigurations) this.secondProvider.get();
				// Only the chosen provider's get runs. For example, with enableDeferredTasks
				// false, the deferrable executor is never resolved.
				if (configurations.enableDeferredTasks) {
					executor = (Executor) deferrableProvider.get();
				} else {
					executor = (Executor) backupProvider.get();
				}
				jvl.e(executor);
				return executor;
			case 8:
				// contextProvider must be an ApplicationModule_ProvideContextFactory and
				// accountModelTargetProvider an OptionalProviderFactory; the version string is
				// read with get.
				return new AppEnvironment(((ApplicationModule_ProvideContextFactory) this.firstProvider).a(),
						((OptionalProviderFactory) this.thirdProvider).a(), (String) this.secondProvider.get());
			case 9:
				// The executor comes from the third slot and the monitor from the second, matching
				// constructor order.
				Executor memoryExecutor = (Executor) this.thirdProvider.get();
				ProcessMemoryMonitor memoryMonitor = (ProcessMemoryMonitor) this.secondProvider.get();
				return new MemoryMetricService(memoryExecutor, memoryMonitor);
			case 10:
				// Both slots must be InstanceFactory instances. If either stored value's a() is
				// true, the provided HermeticOverrides is used; when both are false, a new default
				// instance is built and the provider is never resolved.
				hvk accountModelTarget1 = (hvk) ((InstanceFactory) this.secondProvider).instance;
				hvk accountModelTarget2 = (hvk) ((InstanceFactory) this.thirdProvider).instance;
				Provider provider = this.firstProvider;

				HermeticOverrides overrides;
				if (accountModelTarget1.a() || accountModelTarget2.a()) {
					overrides = (HermeticOverrides) provider.get();
				} else {
					overrides = new HermeticOverrides();
				}
				jvl.e(overrides);

				return overrides;
			case 11:
				hvk accountModelTarget4 = (hvk) ((InstanceFactory) this.secondProvider).instance;
				hvk accountModelTarget5 = (hvk) ((InstanceFactory) this.thirdProvider).instance;
				Provider provider5 = this.firstProvider;

				iam typeSet;
				// Same gating as case 10. The lifecycle provider is resolved only when either a()
				// is true, and otherwise RegularAnnotationTypeSet.EMPTY is returned.
				if (accountModelTarget4.a() || accountModelTarget5.a()) {
					CpuProfilingLifecycle profilingLifecycle = (CpuProfilingLifecycle) provider5.get();
					typeSet = iam.c(profilingLifecycle);
				} else {
					typeSet = RegularAnnotationTypeSet.EMPTY;
				}
				jvl.e(typeSet);
				return typeSet;
			case 12:
				// The constructor's provider1, provider2 and provider3 reach StartupConfigLoader
				// in that order, all unresolved.
				return new StartupConfigLoader(this.firstProvider, this.thirdProvider, this.secondProvider);
			case 13:
				Context moduleContext = ((ApplicationModule_ProvideContextFactory) this.firstProvider).a();
				// Both set providers must also implement jnp, since their sets are read once
				// through a() here rather than through get().
				jnp<Set<LibraryModule>> supplier = (jnp<Set<LibraryModule>>) this.thirdProvider;
				Set<LibraryModule> notOptedInModules = supplier.a();
				jnp<Set<ExternalProject>> supplier2 = (jnp<Set<ExternalProject>>) this.secondProvider;
				Set<ExternalProject> externalProjects = supplier2.a();
				return new ModuleRegistry(moduleContext, notOptedInModules, externalProjects);
			default:
				HandlerRegistry handlerRegistry = (HandlerRegistry) this.firstProvider.get();
				Context context2 = ((ApplicationModule_ProvideContextFactory) this.thirdProvider).a();
				// Scans the whole handler set and keeps the last EventRecorder met in iteration
				// order. For [recorder A, plain handler B, recorder C] it keeps C; with no
				// recorder, null is passed to ChipSessionImpl.
				EventHandler next = null;
				Iterator iterator = ((Set) this.secondProvider.get()).iterator();
				while (iterator.hasNext()) {
					EventHandler next2 = (EventHandler) iterator.next();
					if (next2 instanceof EventRecorder)
						next = next2;
				}
				return new ChipSessionImpl(handlerRegistry, context2, (EventRecorder) next);
		}
	}

	public ProviderFactory2(Provider<Application> provider1, Provider<ItemRepository> provider2, Provider<FileStore> fileStoreProvider) {
		this.caseIndex = 0;
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = fileStoreProvider;
	}

	/**
	 * contextProvider goes to the third slot and clientSettingsProvider to the second, matching
	 * the casts in case 1.
	 */
	public ProviderFactory2(Provider<AccountController> accountControllerProvider, Provider<Context> contextProvider, Provider<Client> clientSettingsProvider, byte[] marker) {
		this.caseIndex = 1;
		this.firstProvider = accountControllerProvider;
		this.thirdProvider = contextProvider;
		this.secondProvider = clientSettingsProvider;
	}

	public ProviderFactory2(Provider<LinkDao> linkDaoProvider, Provider<ExecutorService> executorServiceProvider, Provider<LinksLoader> linksLoaderProvider, char[] marker) {
		this.caseIndex = 2;
		this.thirdProvider = linkDaoProvider;
		this.firstProvider = executorServiceProvider;
		this.secondProvider = linksLoaderProvider;
	}

	public ProviderFactory2(Provider<AccountModel<DeviceOwner>> accountModelProvider, Provider<hvk<UpdateNotifier>> accountModelTargetProvider, Provider<SessionStore> sessionStoreProvider, float[] marker) {
		this.caseIndex = 6;
		this.firstProvider = accountModelProvider;
		this.thirdProvider = accountModelTargetProvider;
		this.secondProvider = sessionStoreProvider;
	}

	public ProviderFactory2(Provider<AccountsModelUpdater> provider1, Provider<ImageRetriever> provider2, Provider<MenuFeatures> provider3, int[] marker) {
		this.caseIndex = 4;
		this.firstProvider = provider1;
		this.thirdProvider = provider2;
		this.secondProvider = provider3;
	}

	public ProviderFactory2(Provider<VersionDao> versionDaoProvider, Provider<ExecutorService> executorServiceProvider, Provider<ProjectsLoader> projectsLoaderProvider, short[] marker) {
		this.caseIndex = 3;
		this.secondProvider = versionDaoProvider;
		this.firstProvider = executorServiceProvider;
		this.thirdProvider = projectsLoaderProvider;
	}

	public ProviderFactory2(Provider<OwnersProvider> ownersProvider, Provider<AvatarLoader> avatarLoaderProvider, Provider<OwnersConfig> ownersConfigProvider, boolean[] marker) {
		this.caseIndex = 5;
		this.secondProvider = ownersProvider;
		this.thirdProvider = avatarLoaderProvider;
		this.firstProvider = ownersConfigProvider;
	}

	/**
	 * The backup executor goes to the third slot and the thread configuration to the second; case
	 * 7 reads them there.
	 */
	public ProviderFactory2(Provider<DeferrableExecutor> deferrableExecutorProvider, Provider<iny> backupExecutorProvider, Provider<PrimesThreadsConfigurations> primesThreadsConfigurationsProvider, byte[][] marker) {
		this.caseIndex = 7;
		this.firstProvider = deferrableExecutorProvider;
		this.thirdProvider = backupExecutorProvider;
		this.secondProvider = primesThreadsConfigurationsProvider;
	}

	public ProviderFactory2(Provider<Context> contextProvider, Provider<hvk<AccountModel>> accountModelTargetProvider, Provider<String> versionInfoProvider, char[][] marker) {
		this.caseIndex = 8;
		this.firstProvider = contextProvider;
		this.thirdProvider = accountModelTargetProvider;
		this.secondProvider = versionInfoProvider;
	}

	public ProviderFactory2(Provider<Context> provider1, Provider<Executor> provider2, Provider<StartupConfigSource> provider3, float[][] marker) {
		this.caseIndex = 12;
		this.firstProvider = provider1;
		this.thirdProvider = provider2;
		this.secondProvider = provider3;
	}

	public ProviderFactory2(Provider<hvk<Provider<ProfilingSource>>> provider1,
							 Provider<hvk<Provider<TracingSource>>> provider2,
							 Provider<HermeticOverrides> provider3, int[][] marker) {
		this.caseIndex = 10;
		this.secondProvider = provider1;
		this.thirdProvider = provider2;
		this.firstProvider = provider3;
	}

	public ProviderFactory2(Provider<Executor> executorProvider, Provider<ProcessMemoryMonitor> processMemoryMonitorProvider, Provider<MemoryConfig> memoryConfigProvider, short[][] marker) {
		this.caseIndex = 9;
		this.thirdProvider = executorProvider;
		this.secondProvider = processMemoryMonitorProvider;
		this.firstProvider = memoryConfigProvider;
	}

	public ProviderFactory2(Provider<hvk<Provider<ProfilingSource>>> provider1,
			Provider<hvk<Provider<TracingSource>>> provider2,
			Provider<CpuProfilingLifecycle> provider3, boolean[][] marker) {
		this.caseIndex = 11;
		this.secondProvider = provider1;
		this.thirdProvider = provider2;
		this.firstProvider = provider3;
	}

	public ProviderFactory2(Provider<Context> provider1, Provider<Set<LibraryModule>> provider2, Provider<Set<ExternalProject>> provider3, byte[][][] marker) {
		this.caseIndex = 13;
		this.firstProvider = provider1;
		this.thirdProvider = provider2;
		this.secondProvider = provider3;
	}

	/**
	 * Only this constructor sets 14, which a() handles in its default branch.
	 */
	public ProviderFactory2(Provider<HandlerRegistry> handlerRegistryProvider, Provider<Context> contextProvider, Provider<Set<EventHandler>> setProvider, char[][][] marker) {
		this.caseIndex = 14;
		this.firstProvider = handlerRegistryProvider;
		this.thirdProvider = contextProvider;
		this.secondProvider = setProvider;
	}
}
