/*
 * Base for list screens that keep one adapter across view recreation. onCreate builds the adapter
 * once and restores any state that onSaveExtra stored in the retained fragment. onCreateView
 * attaches the adapter to a fresh RecyclerView and calls loadData only when the adapter is empty.
 * Subclasses start loads and report the outcome through showItems or showLoadError, which clear
 * the pending flag and update the empty state.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseListFragment<T extends CollaboratorEntry> extends EmptyStateFragment {
    /**
     * Used by subclasses and their mappers to store projects through the project store.
     */
    public Provider2<ProjectStore> projectStoreProvider;
    /**
     * Used by mappers to store newly created versions through the version store.
     */
    public Provider2<VersionRepository> versionStoreProvider;
    /**
     * Outlives the view: onDestroyView only detaches it, so the items loaded earlier are still
     * there when a new view is built.
     */
    private PagedItemsAdapter<T> adapter;
    /** Set while a load runs; a subclass's load start sets it, its results clear it. */
    public final AtomicBoolean pending = new AtomicBoolean();
    protected View rootView;
    protected RecyclerView recyclerView;

    protected abstract PagedItemsAdapter<T> createAdapter();

    protected abstract void loadData();

    protected abstract void onAddClicked();

    protected abstract void setupToolbar();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        setupToolbar();
        setHasOptionsMenu(true);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        // Data is fetched only when the adapter is empty. For example, after a view recreation
        // with restored items, the list is shown again without reloading.
        if (this.adapter.getItemCount() == 0) {
            loadData();
        } else {
            hideLoading();
        }
        return this.rootView;
    }

    @Override
    protected final boolean supportsToolbarScroll() {
        return true;
    }

    @Override
    protected View getContentView() {
        throw null;
    }

    @Override
    protected final void onSaveExtra() {
        // The adapter state is stored under getDataKey() and picked up again by onCreate.
        if (this.adapter != null) {
            RetainedDataFragment.getOrCreate(getActivity()).storeState(getDataKey(), this.adapter.saveState());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If createAdapter returns null, the restore step below is skipped.
        if (this.adapter == null) {
            this.adapter = createAdapter();
        }
        if (this.adapter != null) {
            // removeState takes the stored state out of the retained fragment, so a later onCreate
            // will not restore it a second time.
            this.adapter.restoreState(RetainedDataFragment.getOrCreate(getActivity()).removeState(getDataKey()));
        }
    }

    protected final void showItems(List<T> entries) {
        // Both flags are cleared: the last load no longer counts as failed, and a later loadData
        // can start again.
        this.loadFailed.set(false);
        this.pending.set(false);
        hideLoading();
        this.adapter.updateItems(entries, null);
        // The empty state is shown only when the update leaves zero items.
        setEmptyState(this.rootView, this.adapter.getItemCount() == 0);
    }

    /**
     * While loading, the host activity is told that the root view is detached. hideLoading
     * reverses this.
     */
    protected final void showLoading() {
        HostActivity activity = getActivity();
        if (activity instanceof ViewAttachListener) {
            ((ViewAttachListener) activity).onViewDetached(this.rootView);
        }
    }

    protected final void hideLoading() {
        HostActivity activity = getActivity();
        if (activity instanceof ViewAttachListener) {
            ((ViewAttachListener) activity).onViewAttached(this.rootView);
        }
    }

    /**
     * Records a failed load. If items are already showing, they stay and a toast reports the
     * error; with no items, the empty state shows the error instead.
     */
    protected final void showLoadError(Throwable cause, int messageId) {
        this.pending.set(false);
        hideLoading();
        this.loadFailed.set(true);
        if (this.adapter.getItemCount() != 0) {
            showToast(messageId);
        } else {
            updateEmptyState(this.rootView, true, cause);
        }
        Log.e(getClass().getSimpleName(), "Loading error", cause);
    }

    @Override
    public final void onRefresh() {
        // A refresh goes through loadData, so a subclass's pending guard also ignores refreshes
        // while a load is running.
        loadData();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_base_list, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_new) {
            onAddClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the retained adapter from the discarded RecyclerView before the view references
        // are dropped.
        this.recyclerView.swapAdapter(null, false);
        this.rootView = null;
        this.recyclerView = null;
    }
}
