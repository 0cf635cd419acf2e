/*
 * Shows one tab of projects (owned, recent or shared) in a grid RecyclerView inside a
 * swipe-to-refresh layout. The tab type comes from a type name stored in the arguments. onCreate2
 * reads the type and creates the adapter, onCreateView inflates the matching layout, and
 * onViewCreated picks the view model and attaches two ProjectListObserver instances: one feeds
 * paged lists to the adapter, the other tracks load status. The atomic resumed flag marks a load
 * in progress and is shared with those observers, finishRefreshing, getEmptyTextRes and
 * ScrollAfterLoadRunnable. Each deletion creates its own LiveData, which a DeleteResultObserver
 * watches.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public final class ProjectListFragment extends EmptyStateFragment implements FragmentHost {
    /**
     * Simple class name, also used as the log tag by DeleteResultObserver and ProjectListObserver.
     */
    public static final String TAG;
    private ActionMode.Callback actionModeCallback;
    public ItemCardAdapter adapter;
    private BaseViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProjectType projectType;
    public RecyclerView recyclerView;
    public ViewModelFactory viewModelFactory;
    private BroadcastReceiver refreshReceiver;
    public View emptyView;

    static {
        TAG = ProjectListFragment.class.getSimpleName();
    }

    /**
     * The type is stored by its enum name, which loadProjectType turns back into a ProjectType.
     */
    public static ProjectListFragment newInstance(ProjectType projectType) {
        ProjectListFragment projectListFragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.apps.improv.key.KEY_PROJECT_TYPE", projectType.name());
        projectListFragment.setArguments(bundle);
        return projectListFragment;
    }

    private final void loadProjectType() {
        Bundle bundle = this.arguments;
        // Falls back to RECENT both when there are no arguments and when the key is absent.
        this.projectType = bundle != null ? ProjectType.fromName(bundle.getString("com.google.android.apps.improv.key.KEY_PROJECT_TYPE", ProjectType.RECENT.name())) : ProjectType.RECENT;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden case publishes a screen event, and only when the list view exists; the
        // event name is chosen by ordinal (0 my_projects, 1 recent_projects, 2 shared_projects).
        // Becoming visible instead finishes any open action mode.
        if (hidden) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                AccessibilityCompat.requestApplyInsets(recyclerView);
                ProjectType projectType = ProjectType.OWNED;
                switch (this.projectType.ordinal()) {
                    case 0:
                        this.publishEvent("my_projects", "ProjectListFragment");
                        return;
                    case 1:
                        this.publishEvent("recent_projects", "ProjectListFragment");
                        return;
                    case 2:
                        this.publishEvent("shared_projects", "ProjectListFragment");
                        return;
                    default:
                        break;
                }
            }
            return;
        }
        this.finishActionMode();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int n;
        // projectType must be set before the layout switch below; it is read here as well as in
        // onCreate2.
        this.loadProjectType();
        ProjectType projectType = ProjectType.OWNED;
        // Ordinal 2 gives the shared layout, 1 the recent layout (the last case needs no break),
        // and any other value the owned layout.
        switch (this.projectType.ordinal()) {
            default: {
                n = R.layout.fragment_owned_projects;
                break;
            }
            case 2: {
                n = R.layout.fragment_shared_projects;
                break;
            }
            case 1: {
                n = R.layout.fragment_recent_projects;
            }
        }
        this.emptyView = layoutInflater.inflate(n, viewGroup, false);
        this.swipeRefreshLayout = (SwipeRefreshLayout)this.emptyView.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.a = this;
        this.swipeRefreshLayout.e(R.color.swipe_refresh_progress);
        this.recyclerView = (RecyclerView)this.swipeRefreshLayout.findViewById(R.id.recycler_view);
        // The column count comes from a resource, so it can vary with the device configuration.
        this.setupGrid(this.recyclerView, this.getResources().getInteger(R.integer.projects_num_columns));
        // The adapter outlives the view: it is created once in onCreate2, attached on every view
        // creation and detached in onDestroyView.
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ActivityFragment parentFragment = this.parentFragment;
        // Only a BaseProjectFragment parent supplies a toolbar; with any other parent the current
        // toolbar field is kept.
        if (parentFragment instanceof BaseProjectFragment) {
            this.toolbar = ((BaseProjectFragment)parentFragment).toolbar;
        }
        return this.emptyView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Class<?> clazz;
        super.onViewCreated(view, bundle);
        ProjectType projectType = ProjectType.OWNED;
        // Ordinal 2 gives SharedViewModel, 1 gives OwnedViewModel, and any other value gives
        // RecentViewModel.
        switch (this.projectType.ordinal()) {
            default: {
                clazz = RecentViewModel.class;
                break;
            }
            case 2: {
                clazz = SharedViewModel.class;
                break;
            }
            case 1: {
                clazz = OwnedViewModel.class;
            }
        }
        this.viewModel = (BaseViewModel)ViewModelUtil.get(clazz, this.viewModelFactory, this.getStoreOwner());
        // The null marker picks the paged-list observer; the one-argument constructor on the next
        // line makes the load-status observer. Both are bound to the view lifecycle owner.
        this.viewModel.getFirstData().observe(this.getViewLifecycleOwner(), new ProjectListObserver(this, null));
        this.viewModel.secondData.observe(this.getViewLifecycleOwner(), new ProjectListObserver(this));
        if (this.projectType == ProjectType.RECENT) {
            // The 200 ms delay lets rows be laid out first; ScrollToTopRunnable skips the scroll
            // if the view is gone or still has no children.
            this.recyclerView.postDelayed(new ScrollToTopRunnable(this), 200L);
        }
    }

    @Override
    public final void onRefresh() {
        // A swipe only asks the view model to reload; the status observer then drives the spinner
        // and the empty state.
        this.viewModel.load();
    }

    @Override
    public final void onSelectionChanged(SelectionState selectionState) {
        ItemCardAdapter itemCardAdapter = this.adapter;
        if (itemCardAdapter != null) {
            // A full rebind redraws every card so that each shows its state under the new
            // selection.
            itemCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final boolean supportsSelection() {
        return this.projectType == ProjectType.OWNED;
    }

    @Override
    protected final ActionMode.Callback createActionModeCallback() {
        // Built once and cached, so later calls return the same wrapper around the same selection
        // callback.
        if (this.actionModeCallback != null) {
            return this.actionModeCallback;
        }
        // The adapter is passed as the provider of the selected items.
        this.actionModeCallback = new ActionModeCallbackWrapper(this.getActivity(), new ProjectActionModeCallback(this, this.getContext(), this.selection, this.adapter, this.toolbar));
        return this.actionModeCallback;
    }

    @Override
    protected final int getEmptyTextRes() {
        ProjectType projectType = ProjectType.OWNED;
        switch (this.projectType.ordinal()) {
            case 1: {
                // resumed is true while a load is in flight, so each tab shows its loading text
                // then and its empty message once loading has finished.
                if (this.resumed.get()) {
                    return R.string.recent_projects_loading;
                }
                return R.string.empty_recent_projects;
            }
            case 2: {
                if (this.resumed.get()) {
                    return R.string.shared_projects_loading;
                }
                return R.string.empty_shared_projects;
            }
            default: {
                if (this.resumed.get()) {
                    return R.string.projects_loading;
                }
                return R.string.empty_owned_projects;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // One receiver handles both the refresh and the delete-project actions through the local
        // broadcaster.
        IntentFilter intentFilter = new IntentFilter("com.google.android.apps.improv.action.REFRESH_PROJECTS");
        intentFilter.addAction("com.google.android.apps.improv.action.DELETE_PROJECT");
        // The receiver is created once and reused; it is registered on each start and unregistered
        // in onStop.
        if (this.refreshReceiver == null) {
            this.refreshReceiver = new ProjectBroadcastReceiver(this);
        }
        LocalBroadcasts.getInstance(this.getActivity()).register(this.refreshReceiver, intentFilter);
        if (this.added) {
            AccessibilityCompat.requestApplyInsets(this.recyclerView);
        }
        // If selection mode is still active on start, the list is invalidated so it redraws.
        if (this.selection != null && this.selection.selectionMode) {
            this.recyclerView.invalidate();
        }
    }

    @Override
    public final void onStop() {
        BroadcastReceiver broadcastReceiver = this.refreshReceiver;
        if (broadcastReceiver != null) {
            LocalBroadcasts.getInstance(this.getActivity()).unregister(broadcastReceiver);
        }
        super.onStop();
    }

    @Override
    public final Tag getTimerEvent() {
        ProjectType projectType = ProjectType.OWNED;
        // Ordinal 2 returns the shared section, 1 reaches the return after the switch (recent),
        // and any other value returns my-projects.
        switch (this.projectType.ordinal()) {
            default: {
                return TraceSections.MY_PROJECTS_ON_CREATE;
            }
            case 2: {
                return TraceSections.SHARED_PROJECTS_ON_CREATE;
            }
            case 1: 
        }
        return TraceSections.RECENT_PROJECTS_ON_CREATE;
    }

    public final void finishRefreshing() {
        // Clearing resumed ends the loading state that getEmptyTextRes and ScrollAfterLoadRunnable
        // read; the swipe layout is touched only while the view exists.
        this.resumed.set(false);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.b(false);
        }
    }

    @Override
    public final void onCreate2(Bundle bundle) {
        this.loadProjectType();
        super.onCreate2(bundle);
        // The guard lets a second onCreate2 on the same instance keep the existing adapter and its
        // items.
        if (this.adapter == null) {
            this.adapter = new ItemCardAdapter(this, this.callbacks);
        }
    }

    public final void deleteProjects(List<Project> list, boolean showUndo) {
        // A null or empty list starts nothing and shows no result.
        if (list != null && !list.isEmpty()) {
            ProjectStore projectStore = this.viewModel.settings;
            // Each call gets its own LiveData, so separate deletions report through separate
            // DeleteResultObserver instances.
            LiveData liveData = new LiveData<>();
            MediaFlagUpdater mediaFlagUpdater = projectStore.fileCache;
            // Starts in the loading state, which DeleteResultObserver ignores; only a later error
            // status reaches the user.
            liveData.setValue(Resource2.loading(1, null));
            // ItemFlagCallable runs first, its result is flat-mapped through ItemLoadFunction, and
            // ItemBatchSubscriber posts the outcome for the list into liveData. Subscription and
            // observation both use the background scheduler.
            DeferredResult.of(new ItemFlagCallable(mediaFlagUpdater, list)).flatMap(new ItemLoadFunction(mediaFlagUpdater)).subscribeOn(Schedulers.background()).observeOn(Schedulers.background()).subscribe(new ItemBatchSubscriber(mediaFlagUpdater, liveData, list));
            liveData.observe(this.getViewLifecycleOwner(), new DeleteResultObserver(this, showUndo));
            return;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter, which outlives the view, is detached first; recyclerView must still be set
        // at this point, so the fields are cleared only afterwards.
        this.recyclerView.swapAdapter(null, false);
        this.emptyView = null;
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
    }

    @Override
    protected final boolean supportsToolbarScroll() {
        return true;
    }

    @Override
    protected final View getContentView() {
        // Returns null once onDestroyView has run.
        return this.recyclerView;
    }

    @Override
    protected final int getEmptyIconRes() {
        return R.drawable.empty_projects_illustration;
    }
}
