/*
 * Hosts a view pager of project files beside a comments panel, and mirrors the selected page into
 * the static MediaViewModel.currentFile, the toolbar's comment indicator and the menu items. The
 * host fragment is reached through a weak reference, and comment ranges flow from the view model's
 * cached file back into that host's file info. The comments panel lives on the child fragment back
 * stack in the R.id.right_window container, and the back-related overrides pop that stack.
 * onViewCreated observes several LiveData streams through ViewerObserver instances. Saved state
 * records the selection, the toggle state and whether an inspect action mode of type 4 is active.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.improv.main.activity.MainActivity;
import com.google.android.apps.improv.main.fragment.viewer.FilesPagerFragment$4;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragment containing a view pager to switch between different files.
 */
public final class FilesViewerFragment extends BaseProjectFragment implements PageChangeListener, LoadingState {
    public static final String TAG = FilesViewerFragment.class.getSimpleName();
    /**
     * Bundle keys for the state written in onSaveInstanceState; the toggle key is restored in
     * onCreate2 and the inspect-mode key in onCreateView.
     */
    private static final String STATE_COMMENTS_CHECKED = "com.google.android.apps.improv.key.COMMENTS_TOGGLE_CHECKED";
    private static final String STATE_SELECTION = "com.google.android.apps.improv.key.SELECTION";
    private static final String STATE_INSPECT_MODE = "com.google.android.apps.improv.key.INSPECT_ACTION_MODE_ENABLED";

    /**
     * Action view of the comments menu item, set in onCreateOptionsMenu; it stays null until the
     * menu is built, and updateCommentIndicator and performActionClick check for that.
     */
    public View actionView;
    public CheckedTextView commentsToggle;
    /**
     * Current comments panel, found by its class simple name as tag; it is cleared when the child
     * back stack is popped down to empty.
     */
    public CommentsFragment inspectFragment;
    public ActivityFragment currentFragment;

    /**
     * Restored from saved state in onCreate2 and applied to the toggle view once the menu is
     * created.
     */
    private boolean commentsToggleChecked;

    /**
     * Pager position last reported by onPageSelected; it is saved under STATE_SELECTION.
     */
    public int selectedIndex;

    private MenuItem inspectMenuItem;
    private MenuItem shareMenuItem;

    /**
     * Pending input for a panel that does not exist yet; ensureInspectFragment uses at most one of
     * them, with the selection taking priority, and then clears both.
     */
    public Sheet pendingSelection;
    public CommentThread pendingSource;

    public ViewPager viewPager;
    public GalleryPagerAdapter pagerAdapter;
    public MediaViewModel viewModel;
    public ViewModelFactory viewModelFactory;
    public Provider2<DeviceUnitsPreference> resultLiveData;

    public final AtomicBoolean loadingFlag = new AtomicBoolean();
    public WeakItemTracker commentsController;

    /**
     * The reference is weak, so this fragment does not keep its host reachable; getHostFragment
     * returns null once the host is gone or was never set.
     */
    public WeakReference<BaseProjectFragment> parentFragmentRef;
    /**
     * Keyed by file name; updateMenuVisibility shows the properties item only when this cache
     * holds the current file's name.
     */
    public KeyedCache<String, Flow> dataCache;

    /**
     * True when onCreate2 saw no placeholder bitmap; when false, onViewCreated may postpone the
     * enter transition.
     */
    private boolean freshStart;
    public Bitmap placeholderBitmap;
    public DelegatingCallback selectionListener;
    public DeviceUnits viewMode = DeviceUnits.ANDROID;

    @Override
    public Tag getTimerEvent() {
        return TraceSections.FILES_PAGER_ON_CREATE;
    }

    private void updateCommentIndicator(EntryMessage file) {
        // hasAnnotator is true only for a non-null file whose range (the default instance when
        // absent) has a count above zero; for example, a count of 3 gives true and a null file
        // gives false.
        boolean hasAnnotator = false;
        if (file != null) {
            RangeMessage existingRange = file.range;
            if (existingRange == null) {
                existingRange = RangeMessage.DEFAULT_INSTANCE;
            }
            hasAnnotator = existingRange.count > 0L;
        }
        View annotateIcon;
        View actionView = this.actionView;
        if (actionView != null
            && (annotateIcon = actionView.findViewById(R.id.annotation_indicator)) != null) {
            // Posting defers the change to the indicator's message queue instead of applying it
            // within this call.
            annotateIcon.post(new FadeRunnable(hasAnnotator, annotateIcon));
        }
    }

    /**
     * Copies the range of the cached file into the host fragment's file info.
     */
    private void refreshCommentState() {
        BaseProjectFragment parentFragment = getHostFragment();
        if (parentFragment == null) {
            return;
        }

        MediaViewModel viewModel = this.viewModel;
        EntryMessage fileInfo = parentFragment.getFileInfo();
        // Looks up the view model's record for the host's file name; without a record nothing is
        // copied and the indicator is left unchanged.
        FileRecord existingFile = viewModel.getFile(fileInfo.fileName);
        if (existingFile != null) {

            EntryMessage file = existingFile.file;
            fileInfo = parentFragment.getFileInfo();
            // Merges the host's current info into a builder, so only the range field changes
            // below.
            MessageBuilder messageBuilder = (MessageBuilder) fileInfo
                .invokeMethod(5);
            messageBuilder.mergeFrom(fileInfo);
            RangeMessage range = file.range;
            
            if (range == null) {
                range = RangeMessage.DEFAULT_INSTANCE;
            }

            // The range is written directly into the builder's instance, so copyOnWrite runs first
            // whenever the builder is flagged as built.
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }

            EntryMessage fileInfo1 = (EntryMessage) messageBuilder.instance;
            range.getClass();
            fileInfo1.range = range;
            EntryMessage message = (EntryMessage) messageBuilder.build();
            // Stores the rebuilt info on the host, then refreshes the indicator from the view
            // model's file rather than from the host's copy.
            parentFragment.setFileInfo((EntryMessage) message);
            updateCommentIndicator(file);
        }
    }

    /**
     * Hands the selected content to the selection listener and, when it
     * tracks items, to the comments controller.
     */
    public void setInspectContent(BaseSyncFragment content) {
        // Passing null, as isLoading does, clears the delegate and also the item tracked by the
        // comments controller.
        selectionListener.setDelegate(content);
        if (content instanceof ItemTracker) {
            commentsController.track((ItemTracker) content);
        } else {
            commentsController.track(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
        Bundle savedInstanceState) {
        View layout = layoutInflater
            .inflate(R.layout.fragment_files_viewer, container, false);
        setToolbarWithView((Toolbar) layout.findViewById(R.id.toolbar),
            new ActionBarTitleView(getHostActivity()));
        setEnterEffect(new Fade());

        // Enter and return transitions may not overlap; the shared-element enter uses the loaded
        // transition resource and a callback bound to this fragment.
        setAllowEnterOverlap(false);
        setAllowReturnOverlap(false);
        setSharedEnterEffect(DimensionUtil.load(R.transition.files_viewer_shared_element_enter, getFragmentContext()));
        setEnterSharedElementCallback(new FilesViewerSharedElementCallback(this));
        this.viewPager = (ViewPager) layout.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.h(this);

        // Taps on the pager go through a GestureDetector whose listener is bound to this fragment.
        GestureDetector detectorCompat = new GestureDetector(getHostActivity(), new TapListener(this));
        viewPager.setOnTouchListener(new GestureTouchListener(detectorCompat));
        // Picks up a comments panel that the child manager restored after recreation, using the
        // same tag that ensureInspectFragment uses.
        inspectFragment = (CommentsFragment) getChildManager()
            .findByTag(CommentsFragment.class.getSimpleName());
        AccessibilityCompat.setWindowInsetsListener(layout, new TopInsetListener(this, layout));
        // If inspect mode was active when state was saved, a DeferredAction is posted to the
        // layout's queue rather than run right away.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_INSPECT_MODE, false)) {
            layout.post(new DeferredAction(this));
        }
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained from the fragment's model store with the injected factory, then loaded with
        // this fragment's project and file info before any stream is observed.
        this.viewModel = ViewModelUtil
            .get(MediaViewModel.class, viewModelFactory,
                getModelStore());
        this.viewModel.load(getProject(),
                getFileInfo());

        MediaViewModel viewModel = this.viewModel;
        // The typed null argument only picks a ViewerObserver constructor overload, so each stream
        // gets its own observer.
        viewModel.getFileData().observe(getViewOwner(),
            new ViewerObserver(this, (byte[]) null));
        this.resultLiveData.get().observe(getViewOwner(),
            new ViewerObserver(this, (char[]) null));

        FileRecord file = MediaViewModel.currentFile;
        // The enter transition is postponed only when this is not a fresh start, the view model
        // already has cached files, and the current file is not a video.
        if (!freshStart && viewModel.hasCachedFiles() && file != null
            && !MediaMimeFilter.isVideoItem(file.file)) {
            postponeTransition();
        }

        // The entries stream is observed only while EntryFlags is enabled.
        if (EntryFlags.isEnabled()) {
            viewModel.getEntries().observe(getViewOwner(), new ViewerObserver(this, (short[]) null));
        }
        fileRepository.commentEvents.observe(getViewOwner(), new ViewerObserver(this, (int[]) null));
        fileRepository.highlightTwo.observe(getViewOwner(), new ViewerObserver(this, (boolean[]) null));
    }

    @Override
    public boolean isLoading() {
        // Pops one child back stack entry whenever any exist and returns true; with an empty stack
        // it returns false and changes nothing.
        FragmentManager2 childManager = getChildManager();
        int n = childManager.getBackStackCount();
        if (n > 0) {
            childManager.popBack();

            // n is the count before popBack, so n == 1 means the stack is now empty; for example,
            // with only the panel on the stack, n is 1 and the panel reference, toggle, delegate
            // and host file info are all reset.
            if (n == 1) {
                inspectFragment = null;
                refreshCommentsToggle();
                setInspectContent(null);
                refreshCommentState();
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean isEmpty() {
        // Pops only while the panel is set and more than one entry remains; for example, 2 entries
        // become 1 and the call returns true, while the last entry is left for isLoading.
        if (inspectFragment != null) {
            FragmentManager2 childManager = getChildManager();
            int n = childManager.getBackStackCount();
            if (n > 1) {
                childManager.popBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    /**
     * Update indicators for the new fragment.
     *
     * @param position selected index
     */
    @Override
    public void onPageSelected(int position) {
        this.selectedIndex = position;
        FileRecord newFile = pagerAdapter.getItem(position);
        // Writes the static currentFile that onViewCreated and onCreateOptionsMenu read; a null
        // item still overwrites it but skips the indicator update.
        MediaViewModel.currentFile = newFile;

        if (newFile != null) {
            updateCommentIndicator(newFile.file);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void resetInspectState() {

        if (inspectFragment != null) {
            // Pop the whole child back stack.
            FragmentManager2 childManager = getChildManager();

            for (int i = childManager.getBackStackCount(); i > 0; --i) {
                childManager.popBack();
            }
            // Once the panel is gone, the host's file info receives the latest range from the view
            // model.
            inspectFragment = null;
            refreshCommentState();
        }

        // The toggle and the selection delegate are reset even when no panel was open.
        refreshCommentsToggle();
        selectionListener.setDelegate(null);
    }

    protected void performActionClick() {
        View isCommentMode = actionView;
        if (isCommentMode != null) {
            // Triggers the ToggleClickListener that onCreateOptionsMenu attached to the action
            // view.
            isCommentMode.callOnClick();
        }
    }

    public void showInspectView() {
        ActionModeCallbackWrapper rangeCallback = new ActionModeCallbackWrapper(
            getHostActivity(),
            new LayerActionModeCallback(
                this));
        // Mode type 4 is the value onSaveInstanceState checks to record inspect mode.
        startActionMode(rangeCallback, 4);
        // Removing existing observers first keeps repeated calls from stacking several observers
        // on highlightOne.
        fileRepository.highlightOne.removeObservers(getViewOwner());
        fileRepository.highlightOne.observe(getViewOwner(),
            new ViewerObserver(this));
        publishEvent("inspect_view", "FilesPagerFragment");
    }

    public void loadInspectImage(Group request, float layerWidth) {
        // Formats measurements in the current viewMode units for the given layer width; the task
        // runs on a background scheduler, delivers on the main thread, and its callback is
        // registered with addDisposable.
        UnitFormatter unitFormatter = new UnitFormatter(requireFragmentContext().getResources(), viewMode, layerWidth);
        ComponentDetailsTask task = new ComponentDetailsTask(unitFormatter, request);
        DeferredResult future = DeferredResult.fromTask(task)
            .subscribeOn(WorkSchedulers.background())
            .observeOn(UiSchedulers.main());
        LayerPropertiesCallback callback = new LayerPropertiesCallback(this, request);
        future.subscribe(callback);
        addDisposable(callback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTION, selectedIndex);
        CheckedTextView toggle = commentsToggle;
        // A missing toggle saves false, so onCreate2 later restores it unchecked.
        boolean isToggleChecked = toggle != null && toggle.isChecked();
        outState.putBoolean(STATE_COMMENTS_CHECKED, isToggleChecked);
        outState.putBoolean(STATE_INSPECT_MODE, actionMode != null && actionModeType == 4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_files_viewer, menu);
        inspectMenuItem = menu.findItem(R.id.action_properties);
        // The properties item starts hidden; the updateMenuVisibility call at the end decides its
        // final state.
        inspectMenuItem.setVisible(false);
        inspectMenuItem.setOnMenuItemClickListener(new PropertiesMenuListener(this));
        MenuItem annotateItem = menu.findItem(R.id.action_scout);
        View actionView = annotateItem.getActionView();
        this.actionView = actionView;
        if (actionView != null) {
            this.commentsToggle = (CheckedTextView) actionView.findViewById(R.id.scout_icon);
            // Applies the toggle state restored in onCreate2 to the newly found toggle view.
            commentsToggle.setChecked(commentsToggleChecked);
            actionView.setOnClickListener(new ToggleClickListener(this, null));
            // The menu may be built after a page was already selected, so the indicator is synced
            // with the current file here as well.
            if (MediaViewModel.currentFile != null) {
                updateCommentIndicator(MediaViewModel.currentFile.file);
            }
        }
        shareMenuItem = menu.findItem(R.id.action_share);
        updateMenuVisibility();
    }

    public void updateMenuVisibility() {
        if (inspectMenuItem != null) {
            FileRecord currentFile = pagerAdapter.currentFile();
            inspectMenuItem.setVisible(
                currentFile != null && dataCache.containsKey(currentFile.fileName));
        }
        if (shareMenuItem != null) {
            // The share item is shown only on API 23 or later, with the inspect-info flag on and
            // an ImagePreviewFragment as the current child; it then gets a PropertiesMenuListener
            // from the two-argument constructor.
            if (android.os.Build.VERSION.SDK_INT >= 23 && Flags.inspectInfoEnabled() && currentFragment instanceof ImagePreviewFragment) {
                shareMenuItem.setVisible(true);
                shareMenuItem.setOnMenuItemClickListener(new PropertiesMenuListener(this, null));
            } else {
                shareMenuItem.setVisible(false);
            }
        }
    }

    @Override
    protected String buildShareUrl(ProjectWrapper project, FileWrapper file) {
        // Prefers the host's file over the passed one whenever the host is still reachable.
        BaseProjectFragment parentFragment = getHostFragment();
        if (parentFragment != null) {
            file = parentFragment.file;
        }
        return super.buildShareUrl(project, file);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers as back handler only when attached to a MainActivity; onStop clears the
        // registration when the fragment is being removed.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setBackHandler(this);
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        enableOptionsMenu(true);

        // Adapter and cache are created only when null, so values already set beforehand are kept.
        if (pagerAdapter == null) {
            pagerAdapter = new GalleryPagerAdapter(this, placeholderBitmap);
        }
        if (dataCache == null) {
            this.dataCache = ListMultiMap.create();
        }

        if (savedInstanceState != null) {
            commentsToggleChecked = savedInstanceState.getBoolean(STATE_COMMENTS_CHECKED, false);
        }
        // A placeholder bitmap set before creation marks a non-fresh start; only a newly created
        // adapter receives it, and this fragment's reference is then cleared.
        freshStart = (placeholderBitmap == null);
        placeholderBitmap = null;
    }

    @Override
    public boolean shouldHandleBack() {
        // Delegates to the host; with no host, this fragment reports that it does not handle back.
        BaseProjectFragment parent = getHostFragment();
        return parent != null && parent.shouldHandleBack();
    }

    @Override
    public void onBackHandled() {
        if (getHostActivity() == null) {
            return;
        }
        if (getHostFragment() == null) {
            return;
        }
        // Forwards to each child that is a BaseSyncFragment, but only while both the activity and
        // the host are present.
        for (ActivityFragment child : getChildManager().getFragmentList()) {
            if (child instanceof BaseSyncFragment) {
                BaseSyncFragment baseChild = (BaseSyncFragment) child;
                baseChild.onBackHandled();
            }
        }
    }

    public BaseProjectFragment getHostFragment() {
        if (parentFragmentRef != null) {
            return (BaseProjectFragment) parentFragmentRef.get();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the delegate and the tracked item that setInspectContent set.
        selectionListener.setDelegate(null);
        commentsController.track(null);
    }

    @Override
    public void onStop() {
        // Only while removing is set: the pager's list is cleared, immersive mode ends and the
        // back handler registration from onAttach is undone.
        if (removing) {
            pagerAdapter.setPagedList(null);
            clearImmersiveMode();
            HostActivity activity = getHostActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setBackHandler(null);
            }
        }
        super.onStop();
    }

    /**
     * Creates the comments fragment if it isn't attached yet.
     */
    public synchronized void ensureInspectFragment() {
        // Refreshes the field from the child manager first, so an attached panel is reused and no
        // second one is added.
        this.inspectFragment = (CommentsFragment) getChildManager()
            .findByTag(CommentsFragment.class.getSimpleName());
        BaseProjectFragment hostFragment = getHostFragment();
        // A BaseSyncFragment host is required, because the new panel takes that host's file.
        if (this.inspectFragment != null
            || !(hostFragment instanceof BaseSyncFragment)) {
            return;
        }
        BaseSyncFragment hostSyncFragment = (BaseSyncFragment) hostFragment;
        ProjectWrapper project = this.project;
        FileWrapper file = hostSyncFragment.file;
        CommentsFragment commentsFragment = new CommentsFragment();
        // getClass() throws NullPointerException when the project or file is null, before either
        // is assigned.
        project.getClass();
        commentsFragment.project = project;
        file.getClass();
        commentsFragment.file = file;
        this.inspectFragment = commentsFragment;
        // A pending selection is submitted in preference to a pending thread; both fields are
        // cleared either way.
        Sheet selection = this.pendingSelection;
        if (selection != null) {
            commentsFragment.submitComment(selection);
        } else {
            CommentThread reply = pendingSource;
            if (reply != null) {
                commentsFragment.setCommentThreadScroll(reply);
            }
        }
        this.pendingSelection = null;
        this.pendingSource = null;

        CommentsFragment inspectFragment = this.inspectFragment;
        HostActivity activity = getHostActivity();
        inspectFragment
            .setEnterEffect(
                DimensionUtil.load(R.transition.inspect_panel_enter, activity));
        setInspectContent(hostSyncFragment);
        // The panel replaces whatever is in R.id.right_window and is added to the back stack that
        // isLoading and isEmpty pop.
        FragmentTransaction fragmentTransaction = getChildManager().startTransaction();
        fragmentTransaction
            .replace(R.id.right_window, this.inspectFragment, CommentsFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void setFragmentTag(ActivityFragment fragment, Integer tag) {
        /*
         * Updates the fragment pager tag as soon as Android has initialized
         * views.
         */
        if (fragment == null) {
            return;
        }
        View fragmentView = fragment.fragmentView;
        if (fragmentView == null) {
            fragment.getLifecycle().addObserver(new FilesPagerFragment$4(this, fragment, tag));
        } else {
            fragmentView.setTag(tag);
        }
    }

    protected void refreshCommentsToggle() {
        CheckedTextView commentsToggle = this.commentsToggle;
        if (commentsToggle != null) {
            // Defers the refresh to the toggle's queue; does nothing before the menu has created
            // the toggle.
            commentsToggle.post(new DeferredAction(this, null));
        }
    }
}
