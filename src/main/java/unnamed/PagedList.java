package unnamed;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The rows of a paged query loaded so far: the first pages are loaded when it is made, and reading
 * near the end (loadAround) appends the next page in the background. Once its source is invalid it
 * loads no more; the builder then makes a fresh list.
 */
public class PagedList<T> extends AbstractList<T> {
    private final CursorListQuery<T> source;
    private final TaskDispatcher config;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private final TaskScheduler boundaryCallback;
    private final List<T> items = new ArrayList<>();
    private final List<WeakReference<AdapterDataObserverBase>> callbacks = new ArrayList<>();
    private boolean loading;
    private boolean endReached;

    /** Loads the first pages now, so call it off the main thread. */
    PagedList(CursorListQuery<T> source, TaskDispatcher config, Executor notifyExecutor, Executor fetchExecutor,
            TaskScheduler boundaryCallback) {
        this.source = source;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        this.boundaryCallback = boundaryCallback;
        List<T> first = source.loadRange(0, config.initialLoadSize);
        items.addAll(first);
        endReached = first.size() < config.initialLoadSize;
        if (boundaryCallback != null) {
            notifyExecutor.execute(() -> {
                if (items.isEmpty()) {
                    boundaryCallback.onZeroItemsLoaded();
                } else if (endReached) {
                    boundaryCallback.onItemAtEndLoaded(items.get(items.size() - 1));
                }
            });
        }
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A copy of the rows loaded so far, which later pages do not change. */
    public final List<T> snapshot() {
        return new ArrayList<>(items);
    }

    /** True once the source changed: this list loads no more. */
    public final boolean isDetached() {
        return source.isInvalid();
    }

    /** Loads the next page when index is within the prefetch distance of the end. */
    public final void loadAround(int index) {
        if (loading || endReached || isDetached() || index < items.size() - config.prefetchDistance) {
            return;
        }
        loading = true;
        int start = items.size();
        fetchExecutor.execute(() -> {
            List<T> page = isDetached() ? new ArrayList<>() : source.loadRange(start, config.pageSize);
            notifyExecutor.execute(() -> appendPage(page));
        });
    }

    private void appendPage(List<T> page) {
        loading = false;
        if (isDetached()) {
            return;
        }
        int start = items.size();
        items.addAll(page);
        endReached = page.size() < config.pageSize;
        if (!page.isEmpty()) {
            for (AdapterDataObserverBase callback : liveCallbacks()) {
                callback.onItemRangeInserted(start, page.size());
            }
        }
        if (endReached && boundaryCallback != null && !items.isEmpty()) {
            boundaryCallback.onItemAtEndLoaded(items.get(items.size() - 1));
        }
    }

    /** Tells the callback of pages appended from now on; the list holds it weakly. */
    public final void addWeakCallback(List<T> previousSnapshot, AdapterDataObserverBase callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public final void removeWeakCallback(AdapterDataObserverBase callback) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            AdapterDataObserverBase held = callbacks.get(i).get();
            if (held == null || held == callback) {
                callbacks.remove(i);
            }
        }
    }

    private List<AdapterDataObserverBase> liveCallbacks() {
        List<AdapterDataObserverBase> live = new ArrayList<>();
        for (WeakReference<AdapterDataObserverBase> ref : callbacks) {
            if (ref.get() != null) {
                live.add(ref.get());
            }
        }
        return live;
    }
}
