/*
 * Builds one kind of dependency per instance: each constructor stores a fixed switchId and a
 * provider, and a() switches on that id to produce the value. The array parameters only pick the
 * overload and are not stored. Ids 0 to 4 fetch the GalleryDatabase and return one DAO from it,
 * several ids wrap a provider map or context in a new object, and others read an instance from the
 * provider and choose a value through orElse. Values obtained from another object are null-checked
 * before return.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides database DAOs and other dependencies. The constructor overload that was used
 * selects which dependency is provided.
 */
public final class DependencyFactory implements DaggerProvider {
  private final int switchId;
  private final Provider provider;

  @Override
  public Object a() {
    // Cases that use new build a fresh object on every call; otherwise the result is whatever the
    // provider chain returns.
    switch (this.switchId) {
      case 0:
        {
          // Cases 0 to 4 differ only in which database getter is called; a null DAO fails in
          // requireProvided.
          LinkDao collaboratorDao = ((GalleryDatabase) this.provider.get()).getCollaboratorDao();
          NullChecks.requireProvided(collaboratorDao);
          return collaboratorDao;
        }
      case 1:
        {
          InspectLayerDao metadataDao = ((GalleryDatabase) this.provider.get()).getMetadataDao();
          NullChecks.requireProvided(metadataDao);
          return metadataDao;
        }
      case 2:
        {
          ProjectDao projectDao = ((GalleryDatabase) this.provider.get()).getProjectDao();
          NullChecks.requireProvided(projectDao);
          return projectDao;
        }
      case 3:
        {
          ReplyDaoBase inspectLayerDao =
              ((GalleryDatabase) this.provider.get()).getInspectLayerDao();
          NullChecks.requireProvided(inspectLayerDao);
          return inspectLayerDao;
        }
      case 4:
        {
          VersionDao versionDao = ((GalleryDatabase) this.provider.get()).getVersionDao();
          NullChecks.requireProvided(versionDao);
          return versionDao;
        }
      case 5:
        {
          // The provider object itself, not its get(), is cast and its map read, so the provider
          // passed in must be a ProviderMapHolder or a ClassCastException follows.
          Map map = ((ProviderMapHolder) this.provider).providers;
          return new ModelFactory(map);
        }
      case 6:
        {
          // Uses the value orElse yields, with ModeSetting(4, null) as the alternative; any mode
          // other than 3 or 4 fails checkArgument. Example: the alternative's mode 4 passes.
          ModeSetting setting = (ModeSetting) ((AccountModelTarget) ((InstanceFactory) this.provider)
              .instance).orElse(new ModeSetting(4, null));
          int mode = setting.mode;
          ArgumentChecks.checkArgument(mode == 4 || mode == 3);
          return new ModeComponent(setting);
        }
      case 7:
        {
          // The provider's get() runs before checkMainThread, and a new DefaultMonitor is returned
          // each time.
          StartupDependency dependency = (StartupDependency) this.provider.get();
          ThreadChecks.checkMainThread();
          return new DefaultMonitor();
        }
      case 8:
        {
          // Reads the bundle's value and fails if it is null.
          BundledValue value = ((ProviderBundle) this.provider.get()).value;
          NullChecks.requireProvided(value);
          return value;
        }
      case 9:
        {
          BundleSource source = (BundleSource) this.provider.get();
          return new ProviderBundle(source);
        }
      case 10:
        {
          // The storage key is always StorageKeys.DEFAULT; only the map comes from the provider.
          StorageKey key = StorageKeys.DEFAULT;
          Map map = ((ProviderMap) this.provider).a();
          return new StoredProcStorageAction(key, map);
        }
      case 11:
        {
          // Cases 11 and 12 run the same code for different constructor overloads; case 13 takes
          // the map from an InstanceFactory instead.
          Map map = ((ProviderMapHolder) this.provider).providers;
          return new QueryResult<>(map);
        }
      case 12:
        {
          Map map = ((ProviderMapHolder) this.provider).providers;
          return new QueryResult<>(map);
        }
      case 13:
        {
          Map map = (Map) ((InstanceFactory) this.provider).instance;
          return new QueryResult<>(map);
        }
      case 14:
        {
          AccountImageConfig config = (AccountImageConfig) this.provider.get();
          // The other two ApiResponse arguments are always null.
          return new ApiResponse<>(config, null, null);
        }
      case 15:
        {
          Context context = ((ApplicationModule_ProvideContextFactory) this.provider).a();
          return new ContextResource(context);
        }
      case 16:
        {
          Context context = ((ApplicationModule_ProvideContextFactory) this.provider).a();
          return new ListenerRegistry(context);
        }
      case 17:
        {
          // Cases 17, 19 and the default share one shape: pick a provider through orElse with a
          // ConfigFactory fallback, call its get(), and null-check the result.
          CpuProfilingConfigurations service = (CpuProfilingConfigurations) ((Provider) ((AccountModelTarget)
              ((InstanceFactory) this.provider).instance)
                  .orElse(ConfigFactory.BYTE_ARRAY_PROVIDER)).get();
          NullChecks.requireProvided(service);
          return service;
        }
      case 18:
        {
          // Unlike cases 17 and 19, this one calls the provider's get() first and applies orElse
          // to what it returns.
          MemoryConfigurations store = (MemoryConfigurations) ((Provider) ((SingleSetProvider) this.provider)
              .get().orElse(ConfigFactory.CHAR_ARRAY_PROVIDER)).get();
          NullChecks.requireProvided(store);
          return store;
        }
      case 19:
        {
          DebugMemoryConfigurations client = (DebugMemoryConfigurations) ((Provider) ((AccountModelTarget)
              ((InstanceFactory) this.provider).instance)
                  .orElse(ConfigFactory.SHORT_ARRAY_2D_PROVIDER)).get();
          NullChecks.requireProvided(client);
          return client;
        }
      default:
        {
          // Reached by switchId 20, set by the (Provider, char[], byte[]) constructor, since there
          // is no case 20.
          CrashConfigurations handler = (CrashConfigurations) ((Provider) ((AccountModelTarget)
              ((InstanceFactory) this.provider).instance)
                  .orElse(ConfigFactory.BOOLEAN_ARRAY_PROVIDER)).get();
          NullChecks.requireProvided(handler);
          return handler;
        }
    }
  }

  /**
   * Overload-to-id map: no array gives 0, byte[] 1, char[] 2, short[] 3, int[] 4, boolean[] 5,
   * float[] 6; the two- and three-dimensional arrays select 7 to 18.
   */
  public DependencyFactory(Provider<GalleryDatabase> provider) {
    this.switchId = 0;
    this.provider = provider;
  }

  public DependencyFactory(Provider<GalleryDatabase> provider, byte[] overload) {
    this.switchId = 1;
    this.provider = provider;
  }

  /**
   * The two-array overloads select 19 here and 20 for char[] with byte[].
   */
  public DependencyFactory(Provider provider, byte[] overload, byte[] overload2) {
    this.switchId = 19;
    this.provider = provider;
  }

  public DependencyFactory(Provider<GalleryDatabase> provider, char[] overload) {
    this.switchId = 2;
    this.provider = provider;
  }

  public DependencyFactory(Provider provider, char[] overload, byte[] overload2) {
    this.switchId = 20;
    this.provider = provider;
  }

  /**
   * The provider is typed for a ModeSetting target, but case 6 casts it to InstanceFactory and
   * reads its instance directly.
   */
  public DependencyFactory(Provider<AccountModelTarget<ModeSetting>> provider, float[] overload) {
    this.switchId = 6;
    this.provider = provider;
  }

  public DependencyFactory(Provider<GalleryDatabase> provider, int[] overload) {
    this.switchId = 4;
    this.provider = provider;
  }

  public DependencyFactory(Provider<GalleryDatabase> provider, short[] overload) {
    this.switchId = 3;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<Map<Class<? extends ac>, Provider<ac>>> provider,
      boolean[] overload) {
    this.switchId = 5;
    this.provider = provider;
  }

  public DependencyFactory(Provider<StartupDependency> provider, byte[][] overload) {
    this.switchId = 7;
    this.provider = provider;
  }

  public DependencyFactory(Provider<ProviderBundle> provider, char[][] overload) {
    this.switchId = 8;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<Map<Integer, Provider<QueryHandler<QueryKey, ?>>>> provider, float[][] overload) {
    this.switchId = 12;
    this.provider = provider;
  }

  public DependencyFactory(Provider<Map<String, StorageKey>> provider, int[][] overload) {
    this.switchId = 10;
    this.provider = provider;
  }

  public DependencyFactory(Provider<BundleSource<BundleEntry>> provider, short[][] overload) {
    this.switchId = 9;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<Map<Integer, Provider<QueryHandler<QueryKey, ?>>>> provider, boolean[][] overload) {
    this.switchId = 11;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<Map<Integer, Provider<QueryHandler<QueryKey, ?>>>> provider, byte[][][] overload) {
    this.switchId = 13;
    this.provider = provider;
  }

  public DependencyFactory(Provider<AccountImageConfig> provider, char[][][] overload) {
    this.switchId = 14;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<AccountModelTarget<Provider<MemoryConfigurations>>> provider, float[][][] overload) {
    this.switchId = 18;
    this.provider = provider;
  }

  public DependencyFactory(Provider<Context> provider, int[][][] overload) {
    this.switchId = 16;
    this.provider = provider;
  }

  public DependencyFactory(Provider<Context> provider, short[][][] overload) {
    this.switchId = 15;
    this.provider = provider;
  }

  public DependencyFactory(
      Provider<AccountModelTarget<Provider<CpuProfilingConfigurations>>> provider, boolean[][][] overload) {
    this.switchId = 17;
    this.provider = provider;
  }
}
