/*
 * Runs the project home screen: a RecyclerView grid backed by CardAdapter under swipe-to-refresh,
 * plus a ResultsFragment child for links. onCreate builds the adapter, the navigationPending guard
 * and the menu item lists, and onCreateView wires the views and restores photoUri. onViewCreated
 * creates the ThreadViewModel that refresh, uploads, refetch and title edits rely on later. Menu
 * visibility follows owner and selectionActive, navigationPending lets only one add or merge
 * dialog open until clearPendingPhoto releases it, and photo results arrive in onActivityResult
 * and go to a GalleryUploader with an UploadCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.apps.improv.main.activity.MainActivity;
import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows a single project with its papers and its links card. Editors can rename the project and
 * add papers; owners can also merge papers.
 */
public final class ProjectHomeFragment extends EmptyStateFragment
    implements SelectionCallbacks, LoadingState
{
  // Log tag
  public static final String TAG = ProjectHomeFragment.class.getSimpleName();

  // Timestamp formats, with and without the year
  public static final DateFormat fullDateFormat =
      new SimpleDateFormat("MMM d, yyyy - h:mm a", Locale.getDefault());
  public static final DateFormat shortDateFormat =
      new SimpleDateFormat("MMM d - h:mm a", Locale.getDefault());

  // Permissions
  public boolean owner;

  // Views
  public View rootView;
  public SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  public View progressOverlay;
  public LinearProgressIndicator progressIndicator;
  public EditTextSwitcher titleSwitcher;

  // Links card fragment
  public ActivityFragment linksFragment;

  // Dependency injection containers
  public ViewModelFactory viewModelFactory;

  // Data repository
  private ThreadViewModel viewModel;

  // Holds the pending photo until the camera returns and it can be uploaded
  public Uri photoUri;

  // Menu items shown while selectionActive is set
  private List<MenuItem> ownerMenuItems;

  // Menu items that only owners see
  public List<MenuItem> editorMenuItems;

  /**
   * Overflow item; it exists only between onCreateOptionsMenu and onDestroyView, so every use
   * checks for null.
   */
  private MenuItem moreMenuItem;

  // Guards against opening more than one picker dialog at a time
  private AtomicBoolean navigationPending;

  /**
   * get() is called once per upload, in the 600 and 610 result branches.
   */
  public Provider2<GalleryUploader> photoProvider;

  /**
   * Built on the first createActionModeCallback call and returned from then on.
   */
  private ActionMode.Callback actionModeCallback;

  /**
   * Created in onCreate only when still null, so it outlives the view; onDestroyView detaches it
   * but keeps the instance.
   */
  public CardAdapter adapter;

  /**
   * Only hiding acts here: if the list still exists, insets are requested again for it.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      if (recyclerView != null) {
        AccessibilityCompat.requestApplyInsets(recyclerView);
      }
    }
  }

  /**
   * Three request codes are handled: 600 uploads the file at photoUri, 610 uploads whatever the
   * returned Intent carries, and 4000 refetches the project. A cancel on any of them clears the
   * pending photo and releases navigationPending. Other codes, and an OK 600 with no photoUri,
   * fall through to super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_CANCELED) {
      if (requestCode == 600
          || requestCode == 610
          || requestCode == 4000) {
        clearPendingPhoto(true);
        return;
      }
    }

    if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
      if (photoUri != null) {
        // Shows the clickable overlay so touches are blocked while the copy and upload run;
        // UploadCallback gets the outcome.
        UiUtil.resetGroup(progressOverlay);
        progressOverlay.setVisibility(View.VISIBLE);
        photoProvider.get().copyAndUpload(this, photoUri, newPhotoResultObserver());
        return;
      }
    }

    if (requestCode == 610 && resultCode == Activity.RESULT_OK) {
      UiUtil.resetGroup(progressOverlay);
      progressOverlay.setVisibility(View.VISIBLE);
      // The upload result is moved to the main thread for the observer, which is also handed to
      // addDisposable.
      DeferredResult upload = photoProvider.get().uploadFromIntent(data, project, null)
          .w(UiSchedulers.main());
      BaseAsyncTask<EntryMessage> observer = newPhotoResultObserver();
      upload.B(observer);
      addDisposable(observer);
      return;
    }

    if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
      // The refetch LiveData starts as a loading Resource2. ProjectEntryCallback is handed it
      // along with the fetch, and the char[] CollectionsLoadCallback observes it for the view's
      // lifetime.
      ThreadViewModel threadViewModel = viewModel;
      Project project = new Project(getProject(), ProjectType.OWNED);
      ProjectStore projectStore = threadViewModel.projectStore;
      MutableLiveData liveData = new MutableLiveData<>();
      ProjectUpdateScheduler fetcher = projectStore.notifier;
      liveData.g(Resource2.loading(1, null));
      fetcher.credentialsManager.credentials.fetchProject(project.projectName)
          .w(Schedulers.b())
          .C(new ProjectEntryCallback(fetcher, liveData, project));
      liveData.observe(this.getViewLifecycleOwner(), new CollectionsLoadCallback(this, (char[]) null));
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Wires the views in order: toolbar, title switcher, progress views, swipe refresh, then the
   * grid with the adapter made in onCreate. After that it adds the links child, restores photoUri,
   * sets transitions and the menu, and refreshes selection.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle save) {
    rootView = inflater.inflate(R.layout.fragment_project_home, container, false);

    setToolbar((Toolbar) rootView.findViewById(R.id.toolbar));

    titleSwitcher = rootView.findViewById(titleSwitcherId);
    registerTextSwitcher(titleSwitcher);
    updateTitle();
    getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    registerTextSwitcher(titleSwitcher);

    progressIndicator = rootView.findViewById(R.id.indeterminate_spinner);

    // The overlay swallows clicks while it is shown
    progressOverlay = rootView.findViewById(R.id.progress_overlay);
    progressOverlay.setClickable(true);

    swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    swipeRefreshLayout.a = this;
    swipeRefreshLayout.e(R.color.gallery_background);

    recyclerView = swipeRefreshLayout.findViewById(R.id.recycler_view);
    setupGrid(recyclerView, getResources().getInteger(R.integer.grid_width));
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // The child is looked up by the ResultsFragment class name first, so after recreation the
    // restored child is reused. Only when none exists is a new one given this project and added
    // under that same tag.
    linksFragment =
        getChildFragmentManager().findFragmentByTag(ResultsFragment.class.getSimpleName());
    if (linksFragment == null) {
      BaseProjectFragment fragment = new ResultsFragment();
      fragment.project = project;
      linksFragment = fragment;
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.n(
          R.id.project_home_links_fragment,
          linksFragment,
          ResultsFragment.class.getSimpleName());
      transaction.p(null);
      transaction.h();
    }

    // photoUri is saved under KEY_PHOTO_URI in onSaveInstanceState, so a 600 result arriving after
    // recreation still finds its target Uri.
    if (save != null) {
      photoUri = save.getParcelable("KEY_PHOTO_URI");
    }

    Context context = getContext();
    setEnterTransition(TransitionLoader.load(R.transition.project_home_enter, context));
    setReturnTransition(TransitionLoader.load(R.transition.project_home_return, getContext()));
    setExitTransition(TransitionLoader.load(R.transition.project_home_exit, getContext()));

    setHasOptionsMenu(true);
    enableOptionsMenu(true);

    setRetainInstance(new agd());

    refreshSelection();
    return rootView;
  }

  /**
   * viewModel is created here, so it is null before this runs, and onRefresh, the 4000 result,
   * trimTextSwitchers and loadLinkCards all depend on it. The method then loads the thread, starts
   * a version check, observes versions and their status, and waits for a version count.
   */
  @Override
  public void onViewCreated(View view, Bundle state) {
    super.onViewCreated(view, state);

    viewModel = ViewModelUtil.get(ThreadViewModel.class,
        viewModelFactory, getViewModelStore());

    viewModel.loadThread(this.getProject());

    viewModel
        .projectStore
        .expire(project.getKey(), TimeUnit.SECONDS);

    VersionRepository versionRepository = viewModel.versionRepository;
    SyncContext liveResultGroup = versionRepository.store;
    // The check is queued only while the store's executor is running; after shutdown it is
    // skipped.
    if (!liveResultGroup.executor.isShutdown()) {
      liveResultGroup.executor.execute(new CheckVersionRunnable(liveResultGroup));
    }
    x<Resource2<?>> liveData =
        versionRepository.store.loadState;

    // The byte[] and plain constructors are two different CollectionsLoadCallback overloads, one
    // per observed stream.
    viewModel
        .versions
        .observe(
            getViewLifecycleOwner(),
            new CollectionsLoadCallback(this, (byte[]) null));

    viewModel
        .versionsStatus
        .observe(
            getViewLifecycleOwner(),
            new CollectionsLoadCallback(this));

    final VersionRepository threadRepository = viewModel.versionRepository;
    // Future.get() waits on this thread for the count. On ExecutionException or
    // InterruptedException it logs and returns. When versions exist the enter transition is
    // postponed, so it stays paused until startPostponedEnterTransition is called.
    if (!threadRepository.executor.isShutdown()) {
      Future<?> future = threadRepository.executor.submit(new HasVersionsCallable(threadRepository));
      boolean hasVersions;
      try {
        hasVersions = (Boolean) future.get();
      } catch (ExecutionException | InterruptedException e) {
        Log.e(VersionRepository.TAG, "Error checking versions count", e);
        return;
      }
      if (hasVersions) {
        postponeEnterTransition();
      }
    }
  }

  /**
   * Swipe-to-refresh goes straight to the view model, which onViewCreated must already have
   * created.
   */
  @Override
  public void onRefresh() {
    viewModel.refresh();
  }

  /**
   * Only request 20 is handled, and it continues to onPageLoaded only when
   * PermissionUtils.allGranted accepts the results; otherwise nothing happens.
   */
  @Override
  public void onPermissionsResult(int requestCode, int[] grantResults) {
    if (requestCode == 20) {
      if (PermissionUtils.allGranted(grantResults)) {
        onPageLoaded();
      }
    }
  }

  /**
   * Releases navigationPending, posting StateUpdater if the guard was held, and drops photoUri.
   */
  @Override
  public void onRetry() {
    clearPendingPhoto(true);
  }

  /**
   * Every card is rebound for the new mode. The switcher change is posted to rootView, so it runs
   * after this call returns, using the selectionMode value read now.
   */
  @Override
  public void onSelectionChanged(SelectionState state) {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    final boolean enabled = state.selectionMode;
    rootView.post(new EditTextEnabler(this, enabled));
  }

  /**
   * Activity, context, selection, adapter and toolbar are captured on the first call, so they must
   * be ready by then; later calls reuse that wrapper.
   */
  @Override
  protected ActionMode.Callback createActionModeCallback() {
    if (actionModeCallback != null) {
      return actionModeCallback;
    }
    actionModeCallback =
        new ActionModeCallbackWrapper(
            getActivity(),
            new CollectionsActionModeCallback(this, getContext(), selection, adapter, toolbar));
    return actionModeCallback;
  }

  /**
   * moreMenuItem is shown on every call, even when the state is unchanged. A real change also
   * toggles ownerMenuItems, and each switch to active schedules the NEW_COLLECTION highlight.
   */
  @Override
  protected void setSelectionState(boolean active) {
    if (moreMenuItem != null) {
      moreMenuItem.setVisible(true);
    }
    // An unchanged state stops here, so super is not called and no highlight is scheduled.
    if (selectionActive == active) {
      return;
    }
    super.setSelectionState(active);

    // Set menu visibility
    for (MenuItem item : ownerMenuItems) {
      item.setVisible(active);
    }

    if (active) {
      FeatureHighlightScheduler featureHighlightScheduler =
          fileEventBus.get();
      FeatureHighlightItem featureHighlightItem =
          FeatureHighlights.NEW_COLLECTION;
      featureHighlightScheduler.schedule(this, featureHighlightItem);
    }
  }

  /**
   * Reads the title switcher as position 0 and editSelectQuery as position 1, ignoring any other
   * switcher. It then applies changed values to a builder merged from the current project.
   */
  @Override
  protected void trimTextSwitchers(EditTextSwitcher[] switchers) {
    super.trimTextSwitchers(switchers);

    List<LabeledPosition> positionList = new ArrayList<>(switchers.length);
    for (int i = 0; i < switchers.length; i++) {
      EditTextSwitcher etx = switchers[i];
      if (etx.getId() == titleSwitcherId) {
        positionList.add(
            new LabeledPosition(etx.getText().trim(), 0));
      } else if (etx.getId() == R.id.editSelectQuery) {
        positionList.add(
            new LabeledPosition(etx.getText().trim(), 1));
      }
    }
    LabeledPosition[] labeledPositions = positionList.toArray(new LabeledPosition[0]);

    Project2 project = getProject();
    MessageBuilder builder =
        (MessageBuilder) project.dynamicMethod(5);
    builder.mergeFrom(project);
    for (LabeledPosition position : labeledPositions) {
      String trimmedValue = position.label;
      switch (position.position) {
        case 0:
          if (!ObjectUtils.equal(project.title, trimmedValue)) {
            // An empty title is refused: the switcher shows the old title again and the title
            // field is left as it was. An empty description, by contrast, is stored.
            if (trimmedValue.isEmpty()) {
              EditTextSwitcher etx = findTextSwitcher(titleSwitcherId);
              etx.setText(project.title);
            } else {
              // copyOnWrite runs only while isBuilt is set, and the flag is then cleared, so a
              // second field edited in the same loop skips it.
              if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
              }
              Project2 m = (Project2) builder.instance;
              trimmedValue.getClass();
              m.title = trimmedValue;
            }
          }
          break;
        default:
          if (!ObjectUtils.equal(project.description, trimmedValue)) {
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            Project2 m = (Project2) builder.instance;
            trimmedValue.getClass();
            m.description = trimmedValue;
          }
          break;
      }
    }

    // The project is always rebuilt, stored in project and sent, whether or not a field
    // changed.
    final Project2 updatedProject = (Project2) builder.build();
    // The rebuilt project replaces this.project's copy before the request is sent, so the screen
    // keeps the edit while the update is in flight.
    this.project.project = updatedProject;
    Project callbackProject = new Project(updatedProject, ProjectType.OWNED);
    ProjectStore projectStore = viewModel.projectStore;
    MutableLiveData liveData = new MutableLiveData<>();
    ProjectUpdateScheduler update = projectStore.notifier;
    liveData.g(Resource2.loading(1, null));

    ProjectApiClient clientApiClient = update.credentialsManager.credentials;
    // With Flags.newProjectsApiEnabled, the client is cast to DesignsService and its unavailable()
    // result is used. Otherwise a ProjectPermissionCall is built with the client's retry handler
    // and a 30000 ms argument.
    Project2 proto = callbackProject.project;
    (Flags.newProjectsApiEnabled()
        ? ((DesignsService) clientApiClient).<Project2>unavailable()
        : DeferredResult.<Project2>create(
                new ProjectPermissionCall(clientApiClient, proto, (char[]) null),
                BackpressureMode.MISSING)
            .retryWhen(clientApiClient.createRetryHandler(clientApiClient.config))
            .F(30000L, TimeUnit.MILLISECONDS)
            .E(Schedulers.b()))
        .w(Schedulers.b())
        .C(new ProjectEntryCallback(update, liveData, callbackProject));

    // ProjectUpdateCallback is given the project as it was before the edit (the local read at the
    // start of the method), not the rebuilt one.
    liveData
        .observe(
            getViewLifecycleOwner(),
            new ProjectUpdateCallback(this, project));
  }

  /**
   * swipeRefreshLayout is null after onDestroyView, hence its check.
   */
  public void hideLoading() {
    loadFailed.set(false);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.b(false);
    }
    progressIndicator.setVisibility(View.GONE);
  }

  /**
   * A null or empty list returns at once. Otherwise SetFlagCallable and then ListUpdateFunction
   * run over the links, PartitionSubscriber is handed a LiveData that starts as loading, and
   * DeleteCollectionsCallback observes it with noContent.
   */
  public void loadLinkCards(List<VersionWithFiles> links, final boolean noContent) {
    if (links == null || links.isEmpty()) {
      return;
    }

    final VersionRepository repository = viewModel.versionRepository;
    MutableLiveData update = new MutableLiveData<>();
    CommentFlagUpdater versionFiles = repository.fileSystem;
    update.g(Resource2.loading(1, null));
    DeferredResult.i(new SetFlagCallable(versionFiles, links))
        .o(new ListUpdateFunction(versionFiles, links))
        .E(Schedulers.b())
        .w(Schedulers.b())
        .C(new PartitionSubscriber(versionFiles, update, links));
    update
        .observe(
        getViewLifecycleOwner(),
        new DeleteCollectionsCallback(this, noContent));
  }

  private BaseAsyncTask<EntryMessage> newPhotoResultObserver() {
    return new UploadCallback(this);
  }

  /**
   * getAndSet(false) reads and clears the guard in one step, so StateUpdater is posted only if a
   * guard was held and animate is true. For example, with no guard held and animate true, nothing
   * is posted. photoUri is cleared in every case.
   */
  public void clearPendingPhoto(boolean animate) {
    if (navigationPending.getAndSet(false)) {
      if (animate) {
        progressOverlay.post(new StateUpdater(this, (byte[]) null));
      }
    }
    photoUri = null;
  }

  /**
   * A user-visible fragment requests insets, publishes the project_home event, and refreshes the
   * toolbar shadow when a scroll listener exists.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (userVisible) {
      AccessibilityCompat.requestApplyInsets(recyclerView);
      publishEvent("project_home", "CollectionsFragment");
      if (toolbarScrollListener != null) {
        toolbarScrollListener.updateShadow();
      }
    }

    Bundle args = getArguments();
    // The flag is removed after use, so the rename field gets focus 100 ms after posting on the
    // first start only, not on later restarts.
    if (args != null && args.getBoolean("ARG_SHOW_PROJECT_RENAME", false)) {
      args.remove("ARG_SHOW_PROJECT_RENAME");
      EditTextSwitcher etx = findTextSwitcher(titleSwitcherId);
      rootView.postDelayed(new EditTextFocusRunnable(etx, (byte[]) null), 100);
    }

    // In selection mode the list is invalidated so it redraws on start.
    if (selection.selectionMode) {
      recyclerView.invalidate();
    }
  }

  @Override
  public void onStop() {
    // Clears the back-press handler that onAttach registered, but only when the fragment is being
    // removed.
    if (removing) {
      HostActivity activity = getActivity();
      if (activity instanceof MainActivity) {
        ((MainActivity) activity).setBackHandler(null);
      }
    }
    super.onStop();
  }

  /**
   * Sets initial visibility: group-by, rename and add follow selectionActive, merge follows owner,
   * and the overflow shows when either is true. For example, owner false and selectionActive true
   * shows every item but merge.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_projects, menu);
    ownerMenuItems.add(menu.findItem(R.id.action_toolbar_group_by));
    ownerMenuItems.add(menu.findItem(R.id.action_rename_project));
    ownerMenuItems.add(menu.findItem(R.id.action_add));
    editorMenuItems.add(menu.findItem(R.id.action_merge_papers));
    moreMenuItem = menu.findItem(R.id.action_more);

    // Set menu visibility
    for (MenuItem item : ownerMenuItems) {
      item.setVisible(selectionActive);
    }
    for (MenuItem item : editorMenuItems) {
      item.setVisible(owner);
    }
    if (moreMenuItem != null) {
      moreMenuItem.setVisible(owner || selectionActive);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Runs on each menu preparation and narrows group-by further: it also needs at least one
    // adapter item.
    menu.findItem(R.id.action_toolbar_group_by).setVisible(selectionActive && adapter.getItemCount() > 0);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The dialog opens only when navigationPending was false, and the same call sets it, so
      // repeat taps are ignored until clearPendingPhoto. The NEW_COLLECTION highlight is marked
      // shown on every tap.
      case R.id.action_add:
        if (!navigationPending.getAndSet(true)) {
          UploadTargetDialog.newInstance(this)
              .show(getChildFragmentManager(), UploadTargetDialog.class.getSimpleName());
        }
        FeatureHighlightScheduler featureHighlightScheduler =
            fileEventBus.get();
        FeatureHighlightItem featureHighlightItem =
            FeatureHighlights.NEW_COLLECTION;
        if (featureHighlightItem != null) {
          featureHighlightItem.markShown(featureHighlightScheduler.prefs);
        }
        return true;

      case R.id.action_merge_papers:
        // Shares the guard with action_add, so a pending add dialog also blocks merge and the
        // reverse.
        if (!navigationPending.getAndSet(true)) {
          MessageDialogFragment.newInstance(R.string.next, this)
              .show(getFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
        return true;

      case R.id.action_rename_project:
        EditTextSwitcher switcher = findTextSwitcher(titleSwitcherId);
        switcher.setEditable(true);
        return true;

      case R.id.action_toolbar_group_by:
        // Returns whatever startSelection reports for position -1.
        return startSelection(-1);

      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Registers this as the back handler of a MainActivity host; onStop clears it when the fragment
   * is removed.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof MainActivity) {
      ((MainActivity) context).setBackHandler(this);
    }
  }

  @Override
  public boolean isLoading() {
    // Pops the search fragment when it has nothing to show.
    FragmentManager fragmentManager = getFragmentManager();
    ProjectSearchFragment searchFragment =
        (ProjectSearchFragment)
            fragmentManager.findFragmentByTag(ProjectSearchFragment.class.getSimpleName());
    // Returns true only when it popped. A missing search fragment, or one with items, gives false,
    // and a null adapter counts as empty.
    if (searchFragment != null) {
      ProjectSearchAdapter searchAdapter = searchFragment.adapter;
      if (searchAdapter == null || searchAdapter.getItemCount() <= 0) {
        String simpleName = ProjectSearchFragment.class.getSimpleName();
        fragmentManager.y(new PopBackStackState(fragmentManager, simpleName, -1, 1), false);
        return true;
      }
    }
    return false;
  }

  /**
   * Delegates to isLoading, so a call can also pop the search fragment.
   */
  @Override
  public boolean isEmpty() {
    return isLoading();
  }

  /**
   * Runs before onCreateView, so the adapter, navigationPending and both menu lists exist by the
   * time the views and menu use them. An adapter that is already set is kept.
   */
  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);

    if (adapter == null) {
      adapter = new CardAdapter(
          project,
          ComponentProvider.with(getActivity()),
          callbacks, this);
    }

    navigationPending = new AtomicBoolean();
    ownerMenuItems = new ArrayList<>(3);
    editorMenuItems = new ArrayList<>(1);

    // Fire and forget
    Project2 project = getProject();
    // A null project is only logged, and the visit notification is skipped.
    if (project == null) {
      Log.e(TAG, "Called to notify visited on a null project.");
    } else {
      environment.credentials.getProjectMetadata(project)
          .w(Schedulers.b())
          .C(new VisitProjectCallback(project));
    }
  }

  /**
   * On IllegalArgumentException or IllegalStateException a toast is shown and photoUri keeps its
   * earlier value.
   */
  @Override
  public void onPageLoaded() {
    try {
      photoUri = UiUtil.startCameraCapture(this);
    } catch (IllegalArgumentException | IllegalStateException e) {
      showToast(R.string.failed_to_camera);
    }
  }

  @Override
  public void onLoadFailed() {
    UiUtil.startImagePick(this);
  }

  @Override
  protected boolean supportsSelection() {
    return true;
  }

  /**
   * Saves photoUri only when it is set; onCreateView reads it back.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (photoUri != null) {
      outState.putParcelable("KEY_PHOTO_URI", photoUri);
    }
  }

  /**
   * The adapter is detached but kept for the next view. Menu references and views are nulled, so
   * code running later must null-check them.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    recyclerView.swapAdapter(null, false);

    ownerMenuItems.clear();
    editorMenuItems.clear();
    moreMenuItem = null;
    rootView = null;
    swipeRefreshLayout = null;
    recyclerView = null;
    linksFragment = null;
  }

  @Override
  protected boolean supportsToolbarScroll() {
    return true;
  }

  @Override
  protected View getContentView() {
    return recyclerView;
  }

  @Override
  protected int getEmptyTextRes() {
    return R.string.empty_papers_card;
  }

  @Override
  protected int getEmptyIconRes() {
    return R.drawable.ic_paper_multiple_vd;
  }

  @Override
  public Tag getTimerEvent() {
    return TraceSections.COLLECTIONS_ON_CREATE;
  }
}
