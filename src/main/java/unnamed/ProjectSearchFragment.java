/*
 * Hosts the project search screen: a grid of results with a SearchView in the toolbar. A submitted
 * query goes through search(), which either shows a cached result at once or fetches a page
 * remotely and lets SearchLoadCallback fill or extend the adapter. Text typed into the SearchView
 * drives the suggestion drop-down through SearchHelper and QueryTextListener. onCreate2 creates
 * and restores the adapter, onCreateOptionsMenu builds the SearchHelper and wires up the view,
 * onStart gives the helper a new executor, and onStop shuts that executor down and saves the query
 * history.
 */
package unnamed;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.CursorAdapter;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProjectSearchFragment extends EmptyStateFragment implements ScrollEndListener, SessionStateCallback {
    public ProjectSearchCache searchCache;
    public ProjectSearchAdapter adapter;

    public View rootView;
    public View emptyView;

    private RecyclerView recyclerView;
    /**
     * The query whose results are shown. search() compares against it to decide between the cache
     * branch and paging, and onSave stores it so the menu can put the text back.
     */
    private String currentQuery;
    private SearchHelper searchHelper;
    /**
     * The query text restored from saved instance state; it is used once in onCreateOptionsMenu
     * and then cleared.
     */
    private CharSequence pendingQuery;

    public ProjectSearchFragment() {
        project = ProjectWrapper.newBuilder().setProject(Project2.DEFAULT_INSTANCE).build();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_projects, container, false);
        setToolbar((Toolbar) rootView.findViewById(R.id.toolbar));
        updateTitle();
        setHasOptionsMenu(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // The number of columns comes from a resource, so it can differ by configuration.
        setupGrid(recyclerView, getResources().getInteger(R.integer.projects_num_columns));
        recyclerView.setAdapter(adapter);

        emptyView = rootView.findViewById(R.id.empty);
        // A restored adapter may already hold items, in which case the empty view starts hidden.
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        setEnterTransition(new FadeTransition());
        setExitTransition(new FadeTransition());
        setAllowEnterTransitionOverlap(false);
        setAllowReturnTransitionOverlap(false);

        return rootView;
    }

    @Override
    public final void onReachedEnd() {
        // Re-running the current query while a next page exists makes search() append rather than
        // replace.
        if (adapter.hasNextPage()) {
            search(currentQuery);
        }
    }

    @Override
    public final void onRefresh() {
        // The query equals currentQuery, so the cache branch is skipped and the request goes to
        // the remote path, unless a load is already in flight.
        search(currentQuery);
    }

    @Override
    public final void onRestore(ProjectWrapper project, FileWrapper file, Bundle bundle, Set<ViewNameKey> sharedElements) {
        // Not handled by this fragment.
    }

    @Override
    public final void onSave(ProjectWrapper project, Bundle bundle) {
        // Called when a project is chosen, including from SuggestionClickListener with a null
        // bundle. It hides the keyboard and records the visible query, so a rebuilt menu restores
        // that text.
        UiUtil.hideKeyboard(rootView);
        CharSequence query = searchHelper.getQuery();
        currentQuery = query == null ? null : query.toString();
        if (callbacks != null) {
            callbacks.onSave(project, bundle);
        }
    }

    @Override
    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The adapter is created once per fragment instance. Its saved state is taken out of the
        // retained data fragment under this fragment's data key and is removed there, so it is
        // restored at most once. onSaveExtra stores that state.
        if (adapter == null) {
            adapter = new ProjectSearchAdapter(this, this, visualElementLogger);
        }
        if (adapter != null) {
            adapter.restoreState(RetainedDataFragment.getOrCreate(getActivity()).removeState(getDataKey()));
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults to an empty string when the key is absent. This is the same key
            // onSaveInstanceState writes.
            pendingQuery =
                    savedInstanceState.getCharSequence("com.google.android.apps.improv.key.KEY_SEARCH_QUERY", "");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (searchHelper != null) {
            // An executor cannot be restarted after shutdownNow, so each start needs a new one;
            // onStop sets the field to null.
            searchHelper.executor = SearchHelper.createExecutor();
        }
        publishEvent("search", "SearchFragment");
    }

    @Override
    public final void onStop() {
        if (searchHelper != null) {
            // Cleanup runs only when the suggestions adapter was created. The current cursor is
            // closed first.
            CursorAdapter cursorAdapter = searchHelper.cursorAdapter;
            if (cursorAdapter != null) {
                Cursor cursor = cursorAdapter.getCursor();
                if (cursor != null) {
                    cursor.close();
                }
                // Under the same lock that QueryTextListener holds while scheduling, queued and
                // running lookups are cancelled and the fields are cleared. A later text change
                // then finds no executor and schedules nothing.
                synchronized (searchHelper.lock) {
                    searchHelper.executor.shutdownNow();
                    searchHelper.executor = null;
                    searchHelper.pendingSearch = null;
                }
            }
        }
        // The recent-query history is persisted on every stop, using the file set by
        // HistoryLoadTask.
        new HistorySaveTask(searchCache).execute(new Void[0]);
        super.onStop();
        if (removing) {
            UiUtil.hideKeyboard(rootView);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (searchHelper != null) {
            outState.putCharSequence("com.google.android.apps.improv.key.KEY_SEARCH_QUERY", searchHelper.getQuery());
        }
    }

    @Override
    protected final void onSaveExtra() {
        if (adapter != null) {
            // Pairs with onCreate2, which removes and restores this state after recreation.
            RetainedDataFragment.getOrCreate(getActivity()).storeState(getDataKey(), adapter.saveState());
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_projects_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.expandActionView();
        searchItem.expandActionView();
        searchItem.setOnActionExpandListener(new SearchCollapseListener(this));

        // A new helper is created each time the menu is built; its constructor already creates an
        // executor.
        searchHelper = new SearchHelper(this, searchCache, appConfig);
        SearchView searchView = (SearchView) searchItem.getActionView();
        String query = currentQuery;
        // freshQuery seeds suppressQuery. When true, text changes are handled from the start. When
        // false, QueryTextListener swallows the first text-change callback, so restoring an
        // existing query does not trigger a suggestion lookup.
        boolean freshQuery = query == null;
        // Install the helper on the search view only once.
        if (!ObjectUtils.equal(searchView, searchHelper.searchView)) {
            searchHelper.searchView = searchView;
            searchHelper.suppressQuery = new AtomicBoolean(freshQuery);
            if (searchView == null) {
                Log.e(SearchHelper.TAG, "Could not install a null search view");
            } else {
                View editFrame = searchView.findViewById(R.id.search_edit_frame);
                // -1 is MATCH_PARENT. The edit frame and the query text both fill the search view
                // with no margins, and the text has no padding.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.height = -1;
                layoutParams.width = -1;
                editFrame.setLayoutParams(layoutParams);
                TextView queryText = (TextView) searchView.findViewById(R.id.search_src_text);
                queryText.setLayoutParams(layoutParams);
                queryText.setPadding(0, 0, 0, 0);
                ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                Resources resources = searchHelper.fragment.getResources();
                ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
                // The close button is at least a minimum touch target tall and uses its own width
                // and padding.
                closeParams.height = resources.getDimensionPixelSize(R.dimen.min_touch_target_size);
                closeParams.width = resources.getDimensionPixelSize(R.dimen.search_close_button_width);
                closeButton.setLayoutParams(closeParams);
                int padding = resources.getDimensionPixelSize(R.dimen.search_close_button_padding);
                closeButton.setPadding(padding, padding, padding, padding);
                searchView.setQueryHint(searchHelper.fragment.getString(R.string.search_projects_hint));
                searchView.setOnCloseListener(new SearchCloseListener(searchView));
                // Keeps the search field expanded instead of showing only the icon.
                searchView.setIconified(false);
                // Must come after suppressQuery is assigned, because building the adapter reads it
                // to decide whether to show recent queries.
                searchView.setSuggestionsAdapter(searchHelper.getSuggestionsAdapter());
                searchView.setOnSuggestionListener(new SuggestionClickListener(searchHelper));
                searchView.setOnQueryTextListener(new QueryTextListener(searchHelper));
                AutoCompleteTextView autoCompleteView =
                        (AutoCompleteTextView) searchHelper.searchView.findViewById(R.id.search_src_text);
                // A threshold of 0 lets the drop-down open with empty text, where the recent
                // queries are listed.
                autoCompleteView.setThreshold(0);
                int widthPixels = searchHelper.fragment.getResources().getDisplayMetrics().widthPixels;
                searchHelper.searchView.findViewById(autoCompleteView.getDropDownAnchor())
                        .addOnLayoutChangeListener(new DropDownLayoutListener(searchHelper, autoCompleteView, widthPixels));
                // For a fresh query the text is set again without submitting, which fires
                // onQueryTextChange to fill the suggestions. A restored query just drops focus.
                if (freshQuery) {
                    searchView.setQuery(searchView.getQuery(), false);
                } else {
                    searchView.clearFocus();
                }
            }
        }
        if (currentQuery != null) {
            // isLoading true keeps focus on the search field.
            searchHelper.setQuery(currentQuery, true);
        } else {
            currentQuery =
                    pendingQuery != null ? pendingQuery.toString() : null;
            // With no current query, the restored text is used, and focus stays only while the
            // result list is empty.
            searchHelper.setQuery(currentQuery, adapter.getItemCount() == 0);
        }
        // The restored text is consumed so a later menu rebuild does not reuse it.
        pendingQuery = null;
    }

    @Override
    public final synchronized void stopTimerFor(Tag tag, TimerMetric metric) {
        super.stopTimerFor(tag, metric);
    }

    public final void search(String query) {
        boolean append;

        if (StringUtil.isNullOrEmpty(query)) {
            return;
        }

        emptyView.setVisibility(View.GONE);

        // Uses the cache only for a new query. For example, when showing "cat" and submitting a
        // cached "dog", the cached first page replaces the adapter contents with no network call.
        if (!ObjectUtils.equal(currentQuery, query) && searchCache.isCached(query)) {
            currentQuery = query;
            ListProjectsResponse result = searchCache.projectsByQuery.get(query);
            // The entry is read again, so an entry removed between isCached and get stops the
            // search here.
            if (result == null) {
                return;
            }

            List<ProjectWrapper> projects = new ArrayList<>(result.projects.size());
            String nextPage = result.nextPageToken;
            for (Project2 project : result.projects) {
                projects.add(ProjectWrapper.newBuilder().setProject(project).build());
            }

            adapter.updateItems(projects, nextPage);
            setEmptyState(rootView, adapter.getItemCount() == 0);
            return;
        } else if (resumed.getAndSet(true)) {
            return;
        }

        emptyView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.empty_search_message).setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        // Appends only when the same query has more pages. For example, onReachedEnd for "cat"
        // sends the adapter's next page token, while any other query starts from the first page
        // with a null token.
        if (adapter.hasNextPage() && ObjectUtils.equal(currentQuery, query)) {
            append = true;
        } else {
            append = false;
        }
        currentQuery = query;
        final String nextPage = append ? adapter.nextPageToken : null;
        final Tag loadingTag = TraceSections.SEARCH_LOADING;
        startTimer(loadingTag);
        // Requests 10 projects per page. The request runs on the default scheduler, results arrive
        // on the main thread, and disposal hands the loading tag to PrototypeCallback.
        DeferredResult<ListProjectsResponse> deferred =
                appConfig.searchProjects(nextPage, query, 10).subscribeOn(AppSchedulers.defaultScheduler())
                        .observeOn(AppSchedulers.mainThread()).doOnDispose(new PrototypeCallback(this, loadingTag));
        SearchLoadCallback callback = new SearchLoadCallback(this, append, loadingTag);
        deferred.subscribe(callback);
        // Registering the callback as a disposable lets the fragment cancel the request.
        addDisposable(callback);
    }

    @Override
    protected final View getContentView() {
        return recyclerView;
    }

    @Override
    protected final int getEmptyTextRes() {
        return R.string.feedback_search_empty;
    }

    @Override
    protected final int getEmptyIconRes() {
        return R.drawable.quantum_ic_search_white_48;
    }
}
