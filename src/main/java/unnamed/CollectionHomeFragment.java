/*
 * Shows one collection version: a banner with its number, date, project title, description and
 * avatar, and a grid of the version's files from a paged adapter. The adapter is created in j, the
 * views in onCreateView, and the view model in onViewCreated; observeViewModel then feeds file
 * data and status into ListingResultCallback observers. Title and description edits, activity
 * results and file moves build new messages, hand them to repositories, and report progress
 * through MutableObservableData observed on u(). Upload state comes from a bound
 * GalleryUploadService and from local broadcasts, which UploadStatusReceiver turns into calls to
 * updateUploadProgress, onRefresh or UploadProgress.showProgress.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.apps.improv.main.widget.UploadProgress;
import com.google.android.apps.improv.service.upload.GalleryUploadService;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Shows the details of a collection version and its files in a grid.
 */
public class CollectionHomeFragment extends EmptyStateFragment
    implements SelectionCallbacks {
  /**
   * Tag for the log line written by onUpdateError.
   */
  public static final String logTag = CollectionHomeFragment.class.getSimpleName();

  /**
   * Switcher ids handed to CardAnimationHelper in onViewCreated, only when the view model already
   * holds cached files.
   */
  private static final Integer[] switcherIds = new Integer[] {
      R.id.collection_switcher_title,
      R.id.collection_switcher_description,
      R.id.collection_switcher_number,
      R.id.collection_switcher_date
  };

  public ViewModelFactory viewModelFactory;
  public Provider2<GalleryUploader> presenterProvider;
  /**
   * Null until onViewCreated assigns it, yet observeViewModel, onRefresh, moveFiles,
   * createUpdatedVersion and the edit paths all read it, so they need onViewCreated to have run
   * first.
   */
  public MediaViewModel viewModel;
  protected View rootView;
  public View contentView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public RecyclerView recyclerView;
  public LinearProgressIndicator progressIndicator;
  private Button emptyButton;
  public CollectionAdapter adapter;
  public EditTextSwitcher titleSwitcher;
  public EditTextSwitcher descriptionSwitcher;
  private MenuItem infoMenuItem;
  private MenuItem editMenuItem;
  private MenuItem deleteMenuItem;
  private MenuItem removeMenuItem;
  public UploadProgress uploadProgress;
  /**
   * Compared in onCreateView with MediaViewModel.currentFile; when the two differ, this field
   * takes the current file and the grid scrolls to that file.
   */
  public FileRecord collection;
  public TransitionSpec headerDrawable;
  /**
   * Set by onPageLoaded, saved by r under KEY_PHOTO_URI, restored in onCreateView and read for
   * request code 600, so a pending capture survives recreation of the fragment.
   */
  public Uri photoUri;
  /**
   * Written by UploadStatusReceiver when a stop reports failures and on every completed broadcast.
   */
  public Parcelable[] failedUploadRequests;
  /**
   * When null, updateUploadProgress and UploadStatusReceiver hide the progress view instead of
   * showing counts.
   */
  GalleryUploadService uploadService;
  /**
   * One connection object is used for both bindService in q and unbindService in s, since
   * unbinding needs the same instance that was bound.
   */
  private final ServiceConnection uploadServiceConnection = new UploadServiceConnection(this);
  /**
   * Built on the first createActionModeCallback call and returned unchanged on later calls.
   */
  private ActionMode.Callback actionModeCallback;
  /**
   * Created lazily in ab and reused on later calls; ac unregisters it.
   */
  private BroadcastReceiver uploadReceiver;
  /**
   * Registered on the adapter at the end of onCreateView; t unregisters it and sets it back to
   * null.
   */
  RecyclerView.AdapterDataObserver itemInsertObserver;

  @Override
  protected final View getContentView() {
    // The empty state swaps against the recycler view, which holds the file grid.
    return recyclerView;
  }

  @Override
  protected final int getEmptyIconRes() {
    return R.drawable.empty_collection_illustration;
  }

  @Override
  protected final int getEmptyTextRes() {
    return R.string.empty_collection_files;
  }

  @Override
  protected final boolean supportsSelection() {
    return true;
  }

  @Override
  protected final boolean supportsToolbarScroll() {
    return true;
  }

  /**
   * The adapter is created only when the field is null, so repeated calls keep the existing
   * adapter and its current list. onCreateView and the menu code assume it is non-null. The item
   * height is read as a float dimension and truncated to int by the cast.
   */
  @Override
  public void j(Bundle savedInstanceState) {
    super.j(savedInstanceState);
    N(true);

    if (adapter == null) {
      adapter = new CollectionAdapter(
          ComponentProvider.with(this.E()), (int) H().getDimension(R.dimen.collection_item_height), this);
    }
  }

  /**
   * Each call builds a new callback, because the 610 path registers its callback through
   * addDisposable.
   */
  private final BaseAsyncTask<EntryMessage> newVersionCallback() {
    return new CollectionUploadCallback(this);
  }

  /** Handles the results of camera captures, media picks and version edits. */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK goes to super with the original codes.
    if (resultCode == Activity.RESULT_OK) {
      // Code 600 is handled only while photoUri is set; with a null photoUri the chain falls
      // through to the final else and reaches super.
      if (requestCode == 600 && photoUri != null) {
        presenterProvider
            .get()
            .copyAndUpload(this, photoUri, newVersionCallback());
      } else if (requestCode == 610) {
        // The intent data is uploaded for the current project and file, results arrive on the main
        // thread, and the callback is also handed to addDisposable.
        DeferredResult task = presenterProvider
            .get()
            .uploadFromIntent(data, project, getFileInfo())
            .observeOn(MainSchedulers.mainThread());
        BaseAsyncTask<EntryMessage> callback = newVersionCallback();
        task.subscribeWith(callback);
        addDisposable(callback);
      } else if (requestCode == 4002 && data != null) {
        final EntryMessage updatedFlow = ProtoTransport.getProtoFromIntent(data, EntryMessage.DEFAULT_INSTANCE);
        // An edit result that carries the same version number as the current file is ignored.
        if (updatedFlow != null && updatedFlow.versionNumber != getFileInfo().versionNumber) {
          EntryMessage oldFlow = this.getFileInfo();
          if (updatedFlow.versionNumber != oldFlow.versionNumber) {
            // The builder takes a copy of updatedFlow, then the current title is written back, so
            // the moved version keeps its title and takes every other field from the result.
            MessageBuilder updatedBuilder = (MessageBuilder) updatedFlow.dynamicMethod(5);
            updatedBuilder.mergeFrom(updatedFlow);
            String oldTitle = oldFlow.title;
            // Whenever isBuilt is set, copyOnWrite runs before the instance is written, so the
            // change goes to a fresh instance rather than to the message already returned by
            // build.
            if (updatedBuilder.isBuilt) {
              updatedBuilder.copyOnWrite();
              updatedBuilder.isBuilt = false;
            }
            EntryMessage instance = (EntryMessage) updatedBuilder.instance;
            // Throws NullPointerException when the old title is null, before it is assigned.
            oldTitle.getClass();
            instance.title = oldTitle;
            EntryMessage movedFlow = (EntryMessage) updatedBuilder.build();

            // file is replaced with a wrapper around movedFlow before the banner is rebound from
            // movedFlow.
            FileWrapperBuilder fileBuilder = FileWrapper.builder();
            fileBuilder.setFile(movedFlow);
            file = fileBuilder.build();

            UiUtil.resetGroup(this.contentView);
            bindCollectionInfo(movedFlow);

            // Stores the moved version in the background.
            MediaViewModel viewModel = this.viewModel;
            String flowKey = this.getProject().name;
            VersionRepository threadRepository = viewModel.threadRepository;
            // The version is stored only when movedFlow is hidden and has a non-empty parentName,
            // and only while the repository executor still accepts work; otherwise a log line is
            // written and nothing is stored.
            if (movedFlow.hidden) {
              if (movedFlow.parentName.isEmpty()) {
                Log.e(VersionRepository.TAG, "The given file does not represent a version (no parent).");
              } else if (threadRepository.executor.isShutdown()) {
                Log.w(VersionRepository.TAG, "Executor service terminated");
              } else {
                threadRepository.executor.execute(
                    new CreateVersionTask(threadRepository, movedFlow, flowKey));
              }
            } else {
              Log.e(VersionRepository.TAG, "The given file does not represent a version (not a folder).");
            }

            // observeViewModel drops the old observers and loads again with the new file info,
            // then onRefresh reloads files and status.
            this.observeViewModel();
            onRefresh();
          }
        }
      } else if (requestCode == 4000) {
        // Builds a VersionEntity from the current message, a folder message rebuilt by
        // createUpdatedVersion, the project name and the current description, wraps it with an
        // empty file list, and writes it through the version DAO.
        EntryMessage oldVersion = getFileInfo();
        EntryMessage newVersion = createUpdatedVersion();

        VersionEntity versionEntity =
            new VersionEntity(oldVersion, newVersion, getProject().name, oldVersion.description);
        MediaViewModel viewModel = this.viewModel;
        VersionWithFiles versionWithFiles = new VersionWithFiles(versionEntity, ImmutableList2.empty());

        VersionRepository threadRepository = viewModel.threadRepository;
        MutableObservableData statusData = new MutableObservableData<>();
        CommentFlagUpdater updater = threadRepository.fileSystem;
        // The status holds Resource2.loading(1, null) before the write is subscribed, so the
        // observer attached below gets a value at once.
        statusData.setValue(Resource2.loading(1, null));
        // The DAO update is observed on the io scheduler, and VersionUpdateObserver moves the
        // outcome into statusData, which ListingResultCallback watches.
        updater.database.getVersionDao()
            .update(versionWithFiles.version)
            .observeOn(WorkSchedulers.io())
            .subscribe(new VersionUpdateObserver(updater, statusData, versionWithFiles));
        statusData.observe(u(),
            new ListingResultCallback(this, (byte[]) null));
      } else {
        // resultCode is RESULT_OK in this branch, so passing the constant gives super the same
        // value it received.
        super.onActivityResult(requestCode, Activity.RESULT_OK, data);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onLoadFailed() {
    // A failed load starts an image pick from this fragment.
    UiUtil.startImagePick(this);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Find views.
    rootView = inflater.inflate(R.layout.fragment_collection_home, container, false);
    // Order matters below: the toolbar and title switcher come first, and contentView must be
    // found before bindCollectionInfo reads banner views from it.
    this.setToolbar(rootView.findViewById(R.id.toolbar));
    titleSwitcher = rootView.findViewById(titleSwitcherId);
    registerTextSwitcher(titleSwitcher);
    contentView = rootView.findViewById(R.id.info_banner);

    contentView
        .findViewById(R.id.version_picker_button)
        .setOnClickListener(
            new ToolbarClickListener(this, (short[]) null));

    // The banner is filled from the current file info before the empty button and progress views
    // are looked up.
    bindCollectionInfo(getFileInfo());
    AccessibilityCompat.setAccessibilityDelegate(contentView.findViewById(R.id.version_picker_button),
        new AccessibilityDelegate(this));

    emptyButton = contentView
        .findViewById(R.id.prototype_button);

    emptyButton.setOnClickListener(
        new ToolbarClickListener(this, (byte[]) null));

    postIfAttached(titleSwitcher);

    progressIndicator = rootView.findViewById(R.id.progress_indicator);

    uploadProgress = rootView.findViewById(R.id.upload_progress);
    // Throws NullPointerException here if the layout has no upload_progress view, before its child
    // views are used.
    uploadProgress.getClass();
    ToolbarClickListener progressTapListener = new ToolbarClickListener(this);
    uploadProgress.progressView.setOnClickListener(progressTapListener);

    // This local names the same object as the field and is used only to attach the second
    // listener.
    UploadProgress uploadProgress = this.uploadProgress;
    ToolbarClickListener subViewTapListener = new ToolbarClickListener(this, (char[]) null);
    uploadProgress.actionView.setOnClickListener(subViewTapListener);

    SharedElementCallback transitionCallback = new SharedElementCallback(this);
    setExitSharedElementCallback(transitionCallback);
    ah(TransitionLoader.load(R.transition.collection_home_enter, C()));
    aj(TransitionLoader.load(R.transition.collection_home_return, C()));
    ap(false);
    aq(false);

    // Configure swipe refresh.
    swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    swipeRefreshLayout.a = this;
    swipeRefreshLayout.e(R.color.swipe_refresh_progress);

    // Configure recycler view.
    recyclerView = swipeRefreshLayout
        .findViewById(R.id.recycler_view);

    Resources resources = this.H();
    // The column count is read from a resource integer, so it can vary by device configuration,
    // and is passed to setupGrid.
    int columns = resources.getInteger(R.integer.version_grid_columns);

    setupGrid(recyclerView, columns);

    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setNestedScrollingEnabled(true);
    // Only a recreated view has saved state to restore the pending capture URI from.
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getParcelable("KEY_PHOTO_URI");
    }

    // Scrolls only when the view model's current file differs from collection and lies outside the
    // completely visible range. Example: with items 3 to 8 completely visible, index 12 posts a
    // ScrollRunnable, index 5 does not, and -1, a file missing from the list, does not.
    if (collection != null) {
      FileRecord currentFile = MediaViewModel.currentFile;
      if (currentFile != null && !ValueUtils.equal(collection, currentFile)) {
        collection = currentFile;
        GridLayoutManager gridLayoutManager =
            (GridLayoutManager) recyclerView.getLayoutManager();

        int firstVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = gridLayoutManager.findLastCompletelyVisibleItemPosition();

        PagedList<FileRecord> filesData = adapter.getCurrentList();
        if (filesData != null) {
          int fileRecordIndex = filesData.indexOf(currentFile);
          if (fileRecordIndex >= 0 && (fileRecordIndex < firstVisible
              || fileRecordIndex > lastVisible)) {
            recyclerView.post(new ScrollRunnable(this, fileRecordIndex));
          }
          // Title and delayed refresh run only when the adapter already has a list; the other
          // branches call updateTitle instead.
          ActionBarTitleHelper.setTitleAndSubtitle(this, collection.displayName, file.file.title);
          this.rootView.post(new RefreshRunnable2(this, (byte[]) null));
        }
      } else {
        updateTitle();
      }
    } else {
      updateTitle();
    }

    // After the views exist: selection and menu state are refreshed, the exit transition is
    // loaded, the insert observer is registered (t undoes this), and a refresh is posted 400 ms
    // later.
    refreshSelection();
    updateMenuVisibility();
    headerDrawable = TransitionLoader.load(R.transition.collection_home_exit, C());
    itemInsertObserver = new ItemInsertObserver(this);
    adapter.registerAdapterDataObserver(itemInsertObserver);
    scheduleRefresh();
    return rootView;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view model is obtained here, so observeViewModel, onRefresh and the edit paths need
    // onViewCreated to have run.
    viewModel = ViewModelUtil.get(MediaViewModel.class, viewModelFactory, getViewModelOwner());

    observeViewModel();

    // The card shared-element transition is set up only when the view model already holds cached
    // files.
    if (viewModel.hasCachedFiles()) {
      TransitionSpec cardTransition = TransitionLoader.load(R.transition.collection_card_shared_element_enter, C());
      an(cardTransition);
      aH(new CardAnimationHelper(cardTransition, switcherIds));
      ar();
    }
  }

  @Override
  protected final GridSpacingItemDecoration createItemDecoration() {
    // Horizontal grid spacing and header padding are read in pixels and passed to the decoration.
    Resources resources = this.H();
    int spacing = resources.getDimensionPixelSize(R.dimen.grid_horizontal_spacing);
    int headerPadding = resources.getDimensionPixelSize(R.dimen.collection_header_padding);

    return new GridSpacingItemDecoration(spacing, headerPadding);
  }

  @Override
  public final void onPermissionResult(int requestCode, int[] grantResults) {
    // Request code 20 starts a camera capture through onPageLoaded only when every requested
    // permission was granted.
    if (requestCode == 20 && PermissionUtils.allGranted(grantResults)) {
      onPageLoaded();
    }
  }

  @Override
  public final void onSelectionChanged(SelectionState selection) {
    // All items are rebound so each one reflects the new selection; the button state is updated in
    // a runnable posted to rootView.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    boolean selectionMode = selection.selectionMode;
    this.rootView.post(new ButtonStateRunnable(this, selectionMode));
  }

  @Override
  protected final ActionMode.Callback createActionModeCallback() {
    if (actionModeCallback != null) {
      return actionModeCallback;
    }

    // The callback shares the selection, adapter, toolbar and selectionActive state with this
    // fragment and is wrapped with E().
    SelectionActionModeCallback callback = new SelectionActionModeCallback(this, C(),
        selection, adapter, toolbar, selectionActive);
    actionModeCallback = new ActionModeCallbackWrapper(this.E(), callback);
    return actionModeCallback;
  }

  @Override
  protected final void setSelectionState(boolean active) {
    super.setSelectionState(active);
    // Entering selection state shows a description switcher that bindCollectionInfo hid for being
    // empty, so it can be edited; the group is reset before the change.
    if (active && contentView != null && descriptionSwitcher != null
        && descriptionSwitcher.getVisibility() == View.GONE) {
      UiUtil.resetGroup(contentView);
      descriptionSwitcher.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected final void trimTextSwitchers(EditTextSwitcher[] switchers) {
    // Maps the title switcher to position 0 and the description switcher to position 1, with
    // trimmed text; switchers with other ids are skipped. Example: a title of "  Final " becomes
    // ("Final", 0).
    super.trimTextSwitchers(switchers);
    int length = switchers.length;
    List<LabeledPosition> labeledPositions = new ArrayList<>(length);

    for (EditTextSwitcher switcher : switchers) {
      if (switcher.getId() == titleSwitcherId) {
        labeledPositions.add(new LabeledPosition(switcher.getText().trim(), 0));
      } else if (switcher.getId() == R.id.info_banner_description) {
        labeledPositions.add(new LabeledPosition(switcher.getText().trim(), 1));
      }
    }

    LabeledPosition[] textSwitchers =
        labeledPositions.toArray(new LabeledPosition[0]);
    applyTitleEdits(textSwitchers);
  }

  /**
   * Compares each field with the stored values: position 0 against the displayName from
   * createUpdatedVersion, any other position against the current description. An empty title puts
   * the old text back in its switcher and keeps it, while an empty description is accepted.
   * Example: ("Final",0) and ("",1) over "Draft" and "Old" give title "Final" and description "".
   */
  public void applyTitleEdits(LabeledPosition[] fields) {
    EntryMessage updatedVersion = createUpdatedVersion();

    String currentTitle = updatedVersion.displayName;
    EntryMessage oldFile = getFileInfo();
    MessageBuilder messageBuilder = (MessageBuilder) oldFile.dynamicMethod(5);
    messageBuilder.mergeFrom(oldFile);

    String currentTagLine = oldFile.description;
    String newTitle = currentTitle;
    String newTagLine = currentTagLine;

    for (LabeledPosition fieldItem : fields) {
      String newText = fieldItem.label;
      int textField = fieldItem.position;
      if (textField == 0) {
        if (!ValueUtils.equal(currentTitle, newText)) {
          if (newText.isEmpty()) {
            findTextSwitcher(titleSwitcherId).setText(currentTitle);
          } else {
            if (messageBuilder.isBuilt) {
              messageBuilder.copyOnWrite();
              messageBuilder.isBuilt = false;
            }
            EntryMessage instance = (EntryMessage) messageBuilder.instance;
            newText.getClass();
            instance.title = newText;
            newTitle = newText;
          }
        }
      } else {
        if (!ValueUtils.equal(currentTagLine, newText)) {
          if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
          }
          EntryMessage instance = (EntryMessage) messageBuilder.instance;
          newText.getClass();
          instance.description = newText;
          newTagLine = newText;
        }
      }
    }

    // file takes the edited message before the write starts, while oldFile stays with
    // ItemSelectCallback so the callback has the previous message.
    file.setFile((FileMessage) messageBuilder.build());
    EntryMessage newVersion = getFileInfo();

    // The folder message gets the new title as displayName, and the VersionEntity pairs it with
    // the edited file, the project name and the new description.
    MessageBuilder newVersionMetadata =
        (MessageBuilder) updatedVersion.dynamicMethod(5);
    newVersionMetadata.mergeFrom(updatedVersion);
    if (newVersionMetadata.isBuilt) {
      newVersionMetadata.copyOnWrite();
      newVersionMetadata.isBuilt = false;
    }
    EntryMessage metadataInstance = (EntryMessage) newVersionMetadata.instance;
    newTitle.getClass();
    metadataInstance.displayName = newTitle;
    updatedVersion = (EntryMessage) newVersionMetadata.build();

    String projectName = getProject().name;
    VersionEntity versionEntity =
        new VersionEntity(newVersion, updatedVersion, projectName, newTagLine);
    ReadOnlyList<FileRecord> noFiles = ReadOnlyList.of();
    VersionWithFiles versionWithFiles = new VersionWithFiles(versionEntity, noFiles);

    VersionRepository threadRepository = viewModel.threadRepository;
    MutableObservableData statusData = new MutableObservableData<>();
    // A loader from the provider is given the version and then fetched with statusData, which
    // ItemSelectCallback observes.
    VersionLoader updateTask = threadRepository.projectDbProvider.get();
    updateTask.version = versionWithFiles;
    updateTask.fetch(statusData);
    statusData.observe(u(),
        new ItemSelectCallback(this, oldFile));
  }

  public void onUpdateError(Throwable throwable) {
    // After a failed write, updateTitle rebuilds the title and a short toast reports the error.
    Log.e(logTag, "Error updating collection/version during content change.", throwable);

    updateTitle();
    Toast.makeText(C(), R.string.error_updating_collection, Toast.LENGTH_SHORT)
        .show();
  }

  public final void setCreateButtonVisible(boolean visible, boolean relayout) {
    // The group is reset only when relayout is asked for and BitmapUtils.isAnalyticsBlocked
    // returns false.
    if (relayout && !BitmapUtils.isAnalyticsBlocked(C())) {
      UiUtil.resetGroup(contentView);
    }
    // Visibility is set before the parent check, so a button without a parent is still shown or
    // hidden.
    emptyButton.setVisibility(true != visible ? View.GONE : View.VISIBLE);

    if (visible) {
      View option = emptyButton;
      View optionParent = (View) option.getParent();
      if (optionParent == null) {
        return;
      }
      Resources resources = option.getResources();
      // When visible, a TouchDelegateExpander is posted to the parent with the minimum touch
      // target size, so it runs after layout.
      optionParent.post(
          new TouchDelegateExpander(resources.getDimensionPixelSize(R.dimen.min_touch_target_size), option, optionParent));
    }
  }

  public final void resetLoading() {
    // swipeRefreshLayout is null-checked because t clears it; a new refresh is then posted through
    // scheduleRefresh.
    this.resumed.set(false);
    if (this.swipeRefreshLayout != null) {
      this.swipeRefreshLayout.b(false);
    }
    this.progressIndicator.setVisibility(View.GONE);
    scheduleRefresh();
  }

  @Override
  public final void onRefresh() {
    FileStore fileRepository = viewModel.fileRepository;
    // The files are reloaded before the status refresh so the refresh reads new data.
    fileRepository.updater.refresh();
    viewModel.refreshStatus();
  }

  @Override
  public void ab() {
    super.ab();

    // One filter covers the five upload and refresh actions that UploadStatusReceiver handles.
    IntentFilter filter = new IntentFilter("ACTION_UPLOAD_STARTING");
    filter.addAction("ACTION_UPLOAD_STOPPED");
    filter.addAction("ACTION_UPLOAD_COMPLETED");
    filter.addAction("ACTION_UPLOADED_FILE");
    filter.addAction("ACTION_REFRESH_CONTENT");
    if (uploadReceiver == null) {
      uploadReceiver = new UploadStatusReceiver(this);
    }
    LocalBroadcasts.getInstance(this.E())
        .register(uploadReceiver, filter);

    Bundle bundle = getArguments();
    // The naming prompt flag is removed from the arguments once read, so the title switcher gets
    // focus only once, 100 ms after this call.
    if (bundle != null && bundle.getBoolean("ARG_PROMPT_TO_NAME_NEW_COLLECTION", false)) {
      bundle.remove("ARG_PROMPT_TO_NAME_NEW_COLLECTION");
      EditTextSwitcher titleSwitcher = this.findTextSwitcher(titleSwitcherId);
      rootView.postDelayed(new EditTextFocusRunnable(titleSwitcher), 100L);
    }

    // In selection mode the grid is invalidated so it redraws.
    if (selection.selectionMode) {
      recyclerView.invalidate();
    }
    publishEvent("collection_home", "FilesGridFragment");
  }

  @Override
  public final void ac() {
    // Unregisters only a receiver that ab created.
    if (uploadReceiver != null) {
      LocalBroadcasts.getInstance(E()).unregister(uploadReceiver);
    }
    super.ac();
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_collection_home, menu);

    this.infoMenuItem = menu.findItem(R.id.action_collection_info);

    this.editMenuItem = menu.findItem(R.id.action_edit_title);
    // Edit and select items follow selectionActive; the compare item is shown only when the
    // adapter has items.
    this.editMenuItem.setVisible(selectionActive);

    this.deleteMenuItem = menu.findItem(R.id.action_select_files);
    this.deleteMenuItem.setVisible(selectionActive);

    this.removeMenuItem = menu.findItem(R.id.action_compare_versions);
    updateMenuVisibility();
  }

  public final void updateMenuVisibility() {
    if (infoMenuItem != null) {
      this.infoMenuItem.setVisible(selectionActive);
    }

    if (removeMenuItem != null) {
      removeMenuItem.setVisible(adapter.getItemCount() > 0);
    }
  }

  @Override
  public final void af(Menu menu) {
    editMenuItem.setVisible(selectionActive);

    // Select is shown only in selection state with at least one item; compare needs at least one
    // item.
    boolean deletable = this.selectionActive && adapter.getItemCount() > 0;
    this.deleteMenuItem.setVisible(deletable);
    removeMenuItem.setVisible(adapter.getItemCount() > 0);
  }

  @Override
  public final boolean ag(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_collection_info) {
      UploadTargetDialog editDialog = UploadTargetDialog.newInstance(this);
      editDialog.d(L(), UploadTargetDialog.class.getSimpleName());
      return true;
    } else if (itemId == R.id.action_edit_title) {
      findTextSwitcher(titleSwitcherId).setEditable(true);
      return true;
    } else if (itemId == R.id.action_select_files) {
      return startSelection(-1);
    } else if (itemId == R.id.action_compare_versions) {
      // With version number 1 or lower there is no earlier version to compare, so selection starts
      // instead; otherwise a DiffChoiceFragment is shown and its choice is observed.
      if (getFileInfo().versionNumber <= 1) {
        startSelection(-1);
      } else {
        DiffChoiceFragment diffFragment = new DiffChoiceFragment();
        diffFragment.choiceLiveData.observe(u(), new ListingResultCallback(this));
        diffFragment.d(L(), DiffChoiceFragment.class.getSimpleName());
      }
      return true;
    } else if (itemId == R.id.action_save_version_details) {
      // The confirmation dialog is shown on K(), while the other dialogs here use L().
      MessageDialogFragment editDialog =
          MessageDialogFragment.newInstance(
              R.string.save_version_details_confirmation, this);
      editDialog.d(K(), MessageDialogFragment.class.getSimpleName());
      return true;
    }
    return super.ag(item);
  }

  private final void bindCollectionInfo(EntryMessage file) {
    TextView numberView = contentView.findViewById(R.id.info_banner_version);
    numberView.setText(String.valueOf(file.versionNumber));

    TextView dateView = contentView.findViewById(R.id.info_banner_date);
    // A missing createdTime falls back to the default instance, and its seconds are passed to
    // TimeFormatter with a short and a full date format, chosen relative to CURRENT_YEAR.
    StyleMessage timeStruct = file.createdTime;
    if (timeStruct == null) {
      timeStruct = StyleMessage.DEFAULT_INSTANCE;
    }
    String extensionDate = TimeFormatter.formatTimestampByYear(timeStruct.seconds, TimeUnit.SECONDS,
        TimeFormatter.CURRENT_YEAR, DateFormats.shortDateFormat, DateFormats.fullDateFormat);
    dateView.setText(extensionDate);

    ProjectMetadata projectMetadata = file.projectMetadata;
    if (projectMetadata == null) {
      projectMetadata = ProjectMetadata.DEFAULT_INSTANCE;
    }
    if (projectMetadata == null) {
      projectMetadata = ProjectMetadata.DEFAULT_INSTANCE;
    }

    // An empty name falls back to the email in title.
    String title = projectMetadata.name.isEmpty()
        ? projectMetadata.title : projectMetadata.name;
    TextView titleView = contentView.findViewById(R.id.info_banner_title);
    titleView.setText(title);

    // display a tagline if provided
    descriptionSwitcher = contentView.findViewById(R.id.info_banner_description);
    // The description switcher is looked up and registered again on every bind, including the
    // rebind after an edit result.
    descriptionSwitcher.setText(file.description);
    registerTextSwitcher(descriptionSwitcher);

    // An empty description is hidden only outside selection state; setSelectionState shows it
    // again.
    if (!this.selectionActive) {
      if (file.description.isEmpty()) {
        descriptionSwitcher.setVisibility(View.GONE);
      }
    }

    // The avatar loads only for a non-empty URL, cross-fading into the icon view.
    if (!projectMetadata.avatarUrl.isEmpty()) {
      ImageView iconView = contentView.findViewById(R.id.info_banner_icon);

      ComponentProvider.with(this.E())
          .load(ImageUtils.toImageModel(projectMetadata.avatarUrl))
          .listener(new ThumbnailLoadListener2(iconView, (char[]) null))
          .apply(BitmapImageRequest.defaults()).transition(FadeTransitions.crossFade()).into(iconView);
    }
  }

  private final void observeViewModel() {
    MediaViewModel viewModel = this.viewModel;
    // Observers already on this owner are removed first, so repeated calls, such as the one after
    // an edit result, do not stack observers on the same data.
    LifecycleHolder owner = u();
    u<abi<FileRecord>> files = viewModel.fileData;
    if (files != null) {
      files.removeObservers(owner);
    }
    u<Resource2<EntryListMessage>> fileStatus = viewModel.fileStatus;
    if (fileStatus != null) {
      fileStatus.removeObservers(owner);
    }

    this.viewModel.load(getProject(), getFileInfo());
    this.viewModel.getFileData().observe(u(),
        new ListingResultCallback(this, (char[]) null));
    this.viewModel.fileStatus.observe(u(),
        new ListingResultCallback(this, (short[]) null));

    // When the flag is on, the count task runs on the repository executor and this thread waits
    // for it; a count above zero shows the create button. A shut-down executor or a failed or
    // interrupted task hides it.
    if (FlowFlags.enabled()) {
      ProjectRepository statusRepository = this.viewModel.statusRepository;
      boolean hasProjects;
      if (statusRepository.executor.isShutdown()) {
        hasProjects = false;
      } else {
        try {
          hasProjects = ((Integer) statusRepository.executor
              .submit(new FlowCountTask(statusRepository)).get()).intValue() > 0;
        } catch (ExecutionException | InterruptedException e) {
          Log.e(ProjectRepository.class.getSimpleName(), "Error getting a flow count", e);
          hasProjects = false;
        }
      }

      setCreateButtonVisible(hasProjects, false);
      this.viewModel.getEntries().observe(u(),
          new ListingResultCallback(this, (int[]) null));
    }
  }

  /** Builds a folder version message from the stored entry of the current file. */
  public final EntryMessage createUpdatedVersion() {
    EntryMessage updatedVersion = getFileInfo();
    VersionEntity versionEntity = viewModel.getEntry(updatedVersion.name);
    // name (the collection's), position and displayName come from the stored entry, isFolder is always
    // true, and attributes come from the current file or the default instance.
    MessageBuilder builder = EntryMessage.DEFAULT_INSTANCE.createBuilder();
    String versionId = versionEntity.collectionName;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    EntryMessage instance = (EntryMessage) builder.instance;
    versionId.getClass();
    instance.name = versionId;
    instance.hidden = true;
    instance.position = versionEntity.collectionPosition;
    String title = versionEntity.displayName;
    title.getClass();
    instance.displayName = title;
    // A missing attributes message becomes the default instance, so the built message always has
    // attributes set.
    AttributeMessage styleVersion = updatedVersion.attributes;
    if (styleVersion == null) {
      styleVersion = AttributeMessage.DEFAULT_INSTANCE;
    }
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    instance = (EntryMessage) builder.instance;
    styleVersion.getClass();
    instance.attributes = styleVersion;
    return (EntryMessage) builder.build();
  }

  public final void scheduleRefresh() {
    // No-op after t clears rootView; otherwise a RefreshRunnable2 runs 400 ms later.
    if (rootView == null) {
      return;
    }
    rootView.postDelayed(new RefreshRunnable2(this, (char[]) null),
        400L);
  }

  @Override
  public final void onRetry() {
  }

  public final void updateUploadProgress() {
    if (uploadService != null) {
      // Counts are for this collection's key. The second value passed to showProgress is completed
      // plus failed. Example: 2 completed and 1 failed give 3 and 1.
      String collection = this.file.getKey();

      int activeUploads = uploadService.countActiveUploads(collection);
      int uploadedFile = uploadService.countFailedUploads(collection);
      int uploadStopped = uploadService.countCompletedUploads(collection) + uploadedFile;

      UploadProgress uploadProgress = this.uploadProgress;
      GalleryUploadService uploadService = this.uploadService;
      Uri rawUri;
      // The service's list is read under its lock; the URL of the first active request is shown,
      // or null when the list is empty.
      synchronized (uploadService.lock) {
        List<UploadRequest> uploadRequests = uploadService.activeUploads.get(collection);
        rawUri = !uploadRequests.isEmpty() ? uploadRequests.get(0).url : null;
      }

      uploadProgress.showProgress(activeUploads, uploadStopped, uploadedFile, rawUri);
    } else {
      this.uploadProgress.hide();
    }
  }

  public final void moveFiles(List<FileRecord> toMove, boolean moveToVersionHome) {
    // A null or empty list is ignored and creates no status.
    if (toMove == null || toMove.isEmpty()) {
      return;
    }
    FileStore fileRepository = viewModel.fileRepository;

    MutableObservableData statusData = new MutableObservableData<>();
    BatchFlagUpdater fileUpdater = fileRepository.cache;
    // The status starts at Resource2.loading(1, null) before the move runs on the io scheduler.
    statusData.setValue(Resource2.loading(1, null));
    // The callable and the following function both run on the io scheduler, and BatchSubscriber
    // puts the outcome into statusData for DeleteResultCallback.
    DeferredResult.fromCallable(new BatchFlagCallable(fileUpdater, toMove))
        .flatMap(new BatchFlagFunction(fileUpdater, toMove))
        .subscribeOn(WorkSchedulers.io())
        .observeOn(WorkSchedulers.io())
        .subscribe(new BatchSubscriber(fileUpdater, statusData, toMove));

    statusData.observe(u(),
        new DeleteResultCallback(this, moveToVersionHome));
  }

  @Override
  public final void onPageLoaded() {
    try {
      // On failure a toast is shown and photoUri keeps its previous value.
      photoUri = UiUtil.startCameraCapture(this);
    } catch (IllegalStateException | IllegalArgumentException e) {
      this.showToast(R.string.error_camera_capture);
    }
  }

  @Override
  public final Tag getTimerEvent() {
    return TraceSections.FILES_GRID_ON_CREATE;
  }

  /** Binds to the upload service. */
  @Override
  public final void q() {
    super.q();
    Context context = this.C();
    Intent intent = new Intent(context, GalleryUploadService.class);
    context.bindService(intent, uploadServiceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public final void r(Bundle outState) {
    // Keeps the pending camera capture URI across recreation.
    super.r(outState);
    // Only a pending capture URI is saved.
    if (photoUri != null) {
      outState.putParcelable("KEY_PHOTO_URI", photoUri);
    }
  }

  /** Unbinds from the upload service. */
  @Override
  public final void s() {
    // The same connection bound in q is unbound before super runs.
    this.C().unbindService(uploadServiceConnection);
    super.s();
  }

  @Override
  public final void t() {
    super.t();
    // The recycler releases the adapter, but the field keeps it for the next view, so the insert
    // observer is removed here. The view and menu references are cleared, which is why
    // scheduleRefresh and resetLoading check for null.
    recyclerView.swapAdapter(null, false);
    if (itemInsertObserver != null) {
      adapter.unregisterAdapterDataObserver(itemInsertObserver);
      itemInsertObserver = null;
    }
    rootView = null;
    swipeRefreshLayout = null;
    recyclerView = null;
    uploadProgress = null;
    infoMenuItem = null;
    editMenuItem = null;
  }

  public void noOp() {}
}
