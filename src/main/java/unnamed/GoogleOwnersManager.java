/*
 * Loads owner data and owner images as chains of futures, and passes sync and reset events on to
 * registered providers. Each load starts from the OwnerRequest held in the OwnerStore. When that
 * request is the default instance, loadOwners waits for the AccountSource's fetch and then reads
 * the store again. Images are opened through ImageUriLoader using the request's ImageUrls. The
 * public fetch and stream methods catch Exceptions with ExceptionFallback before a final
 * conversion stage. Listeners sit in a synchronized map from ProviderHolder to the Executor their
 * notifications run on.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class GoogleOwnersManager implements OwnerDataSource, SyncListener, ResetListener {
    /**
     * Read directly by ConditionalStreamFetcher and StreamFetchFunction to open image URLs.
     */
    public final ImageUriLoader imageLoader;
    private final AccountSource ownersProvider;
    /**
     * Read directly by OwnerQueryFunction to re-read the stored OwnerRequest.
     */
    public final OwnerStore dataSource;
    /**
     * The synchronized wrapper makes put and remove atomic, but iteration still needs the map's
     * own lock, which onSync and onReset take while copying.
     */
    private final Map<ProviderHolder, Executor> listeners = Collections.synchronizedMap(new HashMap<>());

    public GoogleOwnersManager(AccountSource accountSource, ImageUriLoader imageUriLoader, OwnerStore dataSource) {
        this.ownersProvider = accountSource;
        this.imageLoader = imageUriLoader;
        this.dataSource = dataSource;
    }

    /**
     * A request equal to DEFAULT_INSTANCE counts as no stored request; any other instance counts
     * as present.
     */
    public static boolean hasRequest(OwnerRequest ownerRequest) {
        return !OwnerRequest.DEFAULT_INSTANCE.equals(ownerRequest);
    }

    /**
     * Waits for the AccountSource's fetch, then OwnerQueryFunction kind 0 returns the store's
     * fetchPayload() regardless of the fetched payload.
     */
    public final ListenableResult<OwnerRequest> loadOwners() {
        return FutureTransforms.transformAsync(this.ownersProvider.fetchAccount(), new OwnerQueryFunction(this), DirectExecutor.INSTANCE);
    }

    /**
     * A null imageUrls is treated as the default, so this returns true only when the request
     * carries a non-default ImageUrls.
     */
    public static boolean hasSettings(OwnerRequest ownerRequest) {
        ImageUrls imageUrls = ownerRequest.imageUrls;
        if (imageUrls == null) {
            imageUrls = ImageUrls.DEFAULT_INSTANCE;
        }
        return !imageUrls.equals(ImageUrls.DEFAULT_INSTANCE);
    }

    /**
     * Uses Payload2.DEFAULT_INSTANCE for a null payload. Returns true only when
     * DrawableUtils.findPreferredItem finds an item and that item is not disabled.
     */
    public static boolean hasActiveAccount(OwnerRequest ownerRequest) {
        Payload2 payload2 = ownerRequest.payload;
        if (payload2 == null) {
            payload2 = Payload2.DEFAULT_INSTANCE;
        }
        FeatureFlag findPreferredItem = DrawableUtils.findPreferredItem(payload2);
        return findPreferredItem != null && !findPreferredItem.disabled;
    }

    /**
     * Starts an account fetch without waiting on it and returns the shared absent value, cast to
     * the caller's element type.
     */
    public final <T> AccountModelTarget<T> emptyResult() {
        this.ownersProvider.fetchAccount();
        return (AccountModelTarget<T>) AbsentOptional.INSTANCE;
    }

    /**
     * Reloads owners, then opens the URL for variant i through StreamFetchFunction kind 1, which
     * gives immediateEmptyResult when the request has no active account. ConditionalStreamFetcher
     * and OwnerStreamHandler call this as their fallback.
     */
    public final ListenableResult<InputStream> loadImageStream(int i) {
        return FutureTransforms.transformAsync(loadOwners(), new StreamFetchFunction(this, i, null), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableResult<Payload2> fetchPayload() {
        // The stored request is used as is if non-default, or else reloaded through loadOwners.
        // BYTE_ARRAY_NULL then extracts its payload, with the default when null, before the
        // exception fallback and TypeAdapters stages.
        FluentFutures fromResult = FluentFutures.from(this.dataSource.fetchPayload());
        return FluentFutures.from(fromResult.transformAsync(new OwnerQueryFunction(this, (byte[]) null), DirectExecutor.INSTANCE).transform(ResultConverter.BYTE_ARRAY_NULL, DirectExecutor.INSTANCE)).catchingWith(Exception.class, new ExceptionFallback((char[]) null), DirectExecutor.INSTANCE).transform(new TypeAdapters((char[]) null, (byte[]) null), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableResult<AccountModelTarget<Payload2>> fetchPayloadResult() {
        // Unlike fetchPayload, a default stored request is not reloaded here; LocalOwnerMapper
        // maps it to emptyResult().
        FluentFutures fromResult = FluentFutures.from(this.dataSource.fetchPayload());
        return FluentFutures.from(fromResult.transform(new LocalOwnerMapper(this), DirectExecutor.INSTANCE)).catchingWith(Exception.class, new ExceptionFallback((short[]) null), DirectExecutor.INSTANCE).transform(new ResultConverter((boolean[]) null), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableResult<InputStream> openStream(SourceKey sourceKey, int i) {
        // ConditionalStreamFetcher tries the stored request's URL first and falls back to
        // loadImageStream. The final ResultConverter(float[]) is kind 6, which passes the stream
        // through unchanged.
        FluentFutures fromResult = FluentFutures.from(this.dataSource.fetchPayload());
        return fromResult.transformAsync(new ConditionalStreamFetcher(this, sourceKey, i), DirectExecutor.INSTANCE).catchingWith(Exception.class, new ExceptionFallback((int[]) null), DirectExecutor.INSTANCE).transform(new ResultConverter((float[]) null), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableResult<AccountModelTarget<InputStream>> openStreamResult(SourceKey sourceKey, int i) {
        // StreamFetchFunction kind 0 loads only for a non-default request that has ImageUrls;
        // otherwise it yields emptyResult() without reloading owners.
        FluentFutures fromResult = FluentFutures.from(this.dataSource.fetchPayload());
        return fromResult.transformAsync(new StreamFetchFunction(this, i), DirectExecutor.INSTANCE).catchingWith(Exception.class, new ExceptionFallback((boolean[]) null), DirectExecutor.INSTANCE).transform(new TypeAdapters((byte[]) null, (byte[]) null), DirectExecutor.INSTANCE);
    }

    @Override
    public final void register(ProviderHolder providerHolder, Executor executor) {
        // getClass() throws NullPointerException for a null executor before anything is stored, so
        // the map never holds a null executor.
        executor.getClass();
        // Registering the same holder again replaces its executor rather than adding a second
        // entry.
        this.listeners.put(providerHolder, executor);
    }

    @Override
    public final void unregister(ProviderHolder providerHolder) {
        // Removing a holder that was never registered leaves the map unchanged.
        this.listeners.remove(providerHolder);
    }

    @Override
    public final void onSync() {
        Cache copyOf;
        // Collections.synchronizedMap requires holding the map's lock while iterating it, so the
        // copy is read under the lock and the loop below runs without it.
        synchronized (this.listeners) {
            copyOf = Cache.copyOf(this.listeners);
        }
        Iterator iterator = copyOf.entrySet().iterator();
        // Each provider gets a SyncRunnable built with the two-argument constructor, wrapped by
        // TaskWrappers and run on its own executor.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((Executor) entry.getValue()).execute(TaskWrappers.wrap(new SyncRunnable((ProviderHolder) entry.getKey(), null)));
        }
    }

    @Override
    public final void onReset() {
        Cache copyOf;
        // Same locking as onSync: the copy is taken under the map's lock so register and
        // unregister can't race with the iteration.
        synchronized (this.listeners) {
            copyOf = Cache.copyOf(this.listeners);
        }
        Iterator iterator = copyOf.entrySet().iterator();
        while (iterator.hasNext()) {
            // Same fan-out as onSync, but each SyncRunnable uses the one-argument constructor.
            Map.Entry entry = (Map.Entry) iterator.next();
            ((Executor) entry.getValue()).execute(TaskWrappers.wrap(new SyncRunnable((ProviderHolder) entry.getKey())));
        }
    }
}
