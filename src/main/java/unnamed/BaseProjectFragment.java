/*
 * Base fragment for the project and file screens: it holds the shown project and file wrappers,
 * the injected services, the toolbar, the selection state and the text switchers. The Android
 * lifecycle drives it. onAttach captures the host callbacks and the API client, and onCreate
 * restores the wrappers, may create a SelectionState and may start a one-time deferred load.
 * onViewCreated restores the selection, onStart installs scroll listeners that onStop removes, and
 * onSaveInstanceState writes the bundle keys read back on recreation. Action modes run on the
 * stored toolbar through one reused delegating callback, and timers are tracked per tag under the
 * instance lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.apps.improv.main.activity.MainActivity;
import com.google.android.apps.improv.main.widget.EditTextSwitcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base Fragment class for project and file screens.
 */
public class BaseProjectFragment extends DisposingView
    implements ErrorClassifier, BooleanCallback, SelectionListener, TextSwitcherListener {

    /**
     * Formats the hour, minutes and AM/PM marker, a dash, then the abbreviated month, day and
     * year, in the default locale captured when the class loads.
     */
    public static final DateFormat dateFormat =
            new SimpleDateFormat("h:mm a - MMM d, yyyy", Locale.getDefault());

    /**
     * Id that updateTitle looks up in textSwitchers; switchers are stored under their view id, so
     * the title switcher must carry this id.
     */
    protected static final int titleSwitcherId = R.id.any_title;
    public static final String TAG = BaseProjectFragment.class.getSimpleName();
    /**
     * Shared by every instance: onCreate uses getAndSet, so while the flag stays set only the
     * first fragment with a timer event starts the deferred load.
     */
    public static final AtomicBoolean dataLoadStarted = new AtomicBoolean();

    /**
     * Created in onCreate, so it is null before then.
     */
    public AtomicBoolean resumed;
    // The project shown, restored from the saved state if needed.
    public ProjectWrapper project;

    /** The file shown within the project, if any. */
    public FileWrapper file;

    public ProjectEventBus fileRepository;

    /**
     * onAttach reads its credentials into appConfig, so this must be set before the fragment
     * attaches.
     */
    public CredentialsManager environment;

    /**
     * Account source for buildShareUrl and refreshSelection; both call it without checking for
     * null.
     */
    public AccountController session;

    /**
     * publishEvent calls get() on each use.
     */
    public Provider2<AnalyticsLogger> eventBus;

    public ProjectApiClient appConfig;

    public VisualElementLogger visualElementLogger;

    /**
     * The timer methods treat a null value as a call made before onCreate: they log and skip.
     */
    public TimerManager timerManager;

    public Provider2<FeatureHighlightScheduler> fileEventBus;

    /**
     * Passed with the account name to the host resolver in buildShareUrl.
     */
    public Provider2<SharedPreferences> sharedPreferences;

    /**
     * The running action mode, or null; isActionModeStarted, finishActionMode, onEnabledChanged
     * and onDestroyView all check it.
     */
    public ActionMode actionMode;
    /**
     * Created by the first startActionMode call and reused; later calls only swap its delegate.
     */
    private DelegatingActionModeCallback actionModeCallback;
    /**
     * Set by setToolbar or setToolbarWithView and cleared in onDestroyView; startActionMode needs
     * it.
     */
    protected Toolbar toolbar;
    /**
     * Installed in onStart only when supportsToolbarScroll is true and a shadow_toolbar view
     * exists; onStop hides the shadow, removes the listener and nulls this field.
     */
    protected ScrollShadowListener toolbarScrollListener;
    /**
     * Installed in onStart only for subclasses that implement ScrollEndListener.
     */
    private EndOfListScrollListener endOfListListener;

    /**
     * Created lazily by getInjector.
     */
    protected Injector injector;
    /**
     * Null unless supportsSelection returned true in onCreate or a value was set earlier; the
     * restore and save paths skip it when null.
     */
    public SelectionState selection;
    /**
     * refreshSelection sets this to true only when the signed-in account is an owner or editor of
     * the project.
     */
    public boolean selectionActive = false;
    /**
     * The host activity when it implements SessionStateCallback; otherwise the field keeps its
     * earlier value.
     */
    protected SessionStateCallback callbacks;
    /**
     * Created on first registration and dropped in onDestroyView.
     */
    protected SparseArray<EditTextSwitcher> textSwitchers;

    /**
     * True from scheduleScrollAction until onStop, so at most one delayed scroll action is posted
     * in that span.
     */
    private AtomicBoolean scrollActionPending;
    /**
     * Type given to the latest startActionMode call: the selection paths pass 2 and the switcher
     * path passes 1. startSelection refuses while this is non-zero.
     */
    public int actionModeType;
    /**
     * Running metrics per tag, guarded by the instance lock; a tag's entry is removed once its
     * last metric stops.
     */
    private Map<Tag, List<TimerMetric>> timers;

    /**
     * Posts a ViewRevealTask to the view's message queue; a null view is ignored.
     */
    protected static final void postIfAttached(View view) {
        if (view == null) {
            return;
        }

        view.post(new ViewRevealTask(view, null));
    }

    /**
     * Makes a GONE view invisible, so that it takes part in layout, and posts a task for it.
     */
    protected static final void hideAndPostShow(View view) {
        // A null view fails here rather than at the post call.
        Objects.requireNonNull(view);
        Checks.checkArgument(true);
        final int visibility = view.getVisibility();

        // Only GONE changes; a VISIBLE or INVISIBLE view keeps its state.
        if (visibility == View.GONE) {
            view.setVisibility(View.INVISIBLE);
        }

        // The runnable is queued on the view's message queue, so it runs after the current
        // UI-thread work.
        view.post(new VisibilityRunnable(view, null));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Update the toolbar shadow depending on the visibility of this fragment.
        if (toolbarScrollListener != null) {
            if (hidden) {
                toolbarScrollListener.updateShadow();
            } else {
                toolbarScrollListener.hideShadow();
            }
        }
    }

    /**
     * Returns null when there is no root view or when R.id.recycler_view is absent or not a RecyclerView.
     * Every caller has to handle null.
     */
    private RecyclerView getRecyclerView() {
        if (rootView == null) {
            return null;
        }

        View view = rootView.findViewById(R.id.recycler_view);
        // instanceof also rejects a null result from findViewById.
        if (!(view instanceof RecyclerView)) {
            return null;
        }

        return (RecyclerView) view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Nothing to restore when the selection state is not configured.
        if (selection == null) {
            return;
        }

        // Restore a previously saved selection state.
        if (savedInstanceState != null) {
            // Same key that onSaveInstanceState writes.
            Bundle selectionBundle =
                    savedInstanceState.getBundle("com.google.android.apps.improv.key.SELECTION_STATES");
            // Each saved position is marked selected again, and the positions replace the current
            // set of selected keys.
            ArrayList<Integer> positions = selectionBundle.getIntegerArrayList("selection_positions");

            if (positions != null) {
                selection.selectedKeys.clear();
                for (int i = 0; i < positions.size(); i++) {
                    selection.selectedKeys.put(positions.get(i), true);
                }
            }

            // getBoolean yields false when the key is absent.
            selection.selectionMode = selectionBundle.getBoolean("selection_state");
        }

        // Restart the selection action mode if it was active.
        if (selection.selectionMode) {
            // Reopens the selection action mode with type 2, as startSelection does; without a
            // toolbar or callback by now, startActionMode only logs.
            startActionMode(createActionModeCallback(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both flags are created here, so they are null before onCreate.
        resumed = new AtomicBoolean();
        scrollActionPending = new AtomicBoolean();

        // Restore the project and file wrappers.
        if (savedInstanceState != null) {
            // Wrappers set before onCreate, as the FragmentUtils factories do, are kept over the
            // saved ones.
            if (project == null) {
                project = savedInstanceState.getParcelable("com.google.android.apps.improv.key.PROJECT_WRAPPER");
            }

            if (file == null) {
                file = savedInstanceState.getParcelable("com.google.android.apps.improv.key.FILE_WRAPPER");
            }
        }

        // If needed, enable the selection state monitoring.
        if (selection == null && supportsSelection()) {
            // The fragment listens to its own selection through onSelectionChanged.
            selection = new SelectionState();
            selection.listener = this;
        }

        // Runs only when the subclass supplies a timer event and the shared flag was clear;
        // getAndSet sets the flag in the same step, so a second fragment skips this.
        if (getTimerEvent() != null && !dataLoadStarted.getAndSet(true)) {
            // ActivityReadyCallable runs on a background executor and delivers on the main
            // scheduler, with a 3000 ms timeout and ActionFlagResetter.RESET_INSTANCE passed to
            // orElse.
            DeferredResult deferred = DeferredResult.fromCallable(new ActivityReadyCallable(this))
                    .subscribeOn(BackgroundExecutors.getListeningExecutor())
                    .observeOn(MainScheduler.get())
                    .timeout(3000L, TimeUnit.MILLISECONDS)
                    .orElse(ActionFlagResetter.RESET_INSTANCE);
            MemoryRecordObserver observer = new MemoryRecordObserver();
            deferred.done(observer);
            // The observer is handed to addDisposable so its lifetime is tied to this view.
            addDisposable(observer);
        }
    }

    /**
     * Registers the end-of-list and the toolbar shadow scroll listeners.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Listeners are installed only when the list, the activity and the root view all exist.
        // Subclasses opt in by implementing ScrollEndListener or by overriding
        // supportsToolbarScroll.
        RecyclerView recyclerView = getRecyclerView();
        Activity activity = getActivity();
        if (recyclerView == null || activity == null) {
            return;
        }

        View rootView = this.rootView;
        if (rootView == null) {
            return;
        }

        // Register the end of list scroll listener.
        if (this instanceof ScrollEndListener) {
            // Subclasses implementing ScrollEndListener get onReachedEnd whenever the list cannot
            // scroll further down.
            endOfListListener = new EndOfListScrollListener((ScrollEndListener) this);
            recyclerView.addOnScrollListener(endOfListListener);
        }

        // Register the toolbar scroll listener
        if (supportsToolbarScroll()) {
            Resources res = activity.getResources();

            // Without a shadow_toolbar view no shadow listener is created, and onHiddenChanged and
            // onStop skip it.
            View shadowView = rootView.findViewById(R.id.shadow_toolbar);
            if (shadowView != null) {
                toolbarScrollListener = new ScrollShadowListener(
                        shadowView,
                        recyclerView,
                        res.getDimensionPixelSize(R.dimen.toolbar_shadow_hidden_alpha),
                        res.getDimensionPixelSize(R.dimen.toolbar_shadow_shown_alpha));

                recyclerView.addOnScrollListener(toolbarScrollListener);
            }
        }
    }

    /**
     * Pops the top entry of the parent fragment manager's back stack; popBackStack runs
     * asynchronously.
     */
    public final void flushPendingWork() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Removes the scroll listeners that were registered in onStart.
     */
    @Override
    public void onStop() {
        // Skips the lookup when neither listener was installed.
        if (endOfListListener != null || toolbarScrollListener != null) {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                Log.e(TAG, "Unable to uninstall scroll listeners. The RecyclerView was null.");
            } else {
                if (endOfListListener != null) {
                    recyclerView.removeOnScrollListener(endOfListListener);
                    endOfListListener = null;
                }

                if (toolbarScrollListener != null) {
                    toolbarScrollListener.hideShadow();
                    recyclerView.removeOnScrollListener(toolbarScrollListener);
                    toolbarScrollListener = null;
                }
            }
        }
        // Cleared so that after the next start, scheduleScrollAction can post again.
        scrollActionPending.set(false);
        super.onStop();
    }

    /**
     * Override point so subclasses can save their own state.
     */
    protected void onSaveExtra() {
        // No-op
    }

    @Override
    public void onDestroyView() {
        // If an action mode is running, terminate it.
        if (actionMode != null) {
            // Finished before super tears the view down.
            actionMode.finish();
        }

        super.onDestroyView();
        // Drops the view reference; until a toolbar is set again, startActionMode logs and
        // returns.
        toolbar = null;

        if (textSwitchers != null) {
            textSwitchers.clear();
            textSwitchers = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keep the host's callbacks, if it provides them.
        if (context instanceof SessionStateCallback) {
            this.callbacks = (SessionStateCallback) context;
        }
        // environment must be non-null here; its credentials become appConfig.
        this.appConfig = environment.credentials;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        // Only an AuthenticationActivity host can share; with any other host the item is left
        // unhandled.
        if (!(activity instanceof AuthenticationActivity)) {
            return false;
        }

        if (item.getItemId() == R.id.menu_share) {
            AuthenticationActivity authenticationActivity = (AuthenticationActivity) activity;
            // The subject is the file's MIME type when a file is shown, otherwise the project
            // title, and null without a project.
            String type = project == null ? null :
                    file != null ? file.getMimeType() : project.getTitle();

            // buildShareUrl returns null without a project, so the empty check below covers that
            // case too.
            String link = buildShareUrl(project, file);
            if (!StringUtil.isEmpty(link)) {
                String accountName = authenticationActivity.accountProvider.hasAccount()
                        ? authenticationActivity.accountProvider.getAccountName()
                        : null;

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);

                if (accountName != null) {
                    // EXTRA_EMAIL is set only when an account is present, and it is passed as a
                    // String array.
                    sharingIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {accountName});
                }

                if (type != null) {
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, type);
                }

                sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
                sharingIntent.setType("text/plain");

                // The chooser has no title and lets the user pick the receiving app.
                authenticationActivity.startActivity(
                        Intent.createChooser(sharingIntent, null /* title */));

                // True only once the chooser starts; an empty link logs and falls through to
                // false.
                return true;
            } else {
                Log.e(AuthenticationActivity.TAG, "Cannot share an empty link");
            }
        }

        return false;
    }

    @Override
    public final boolean isRetryable(Throwable e) {
        Activity activity = getActivity();
        // Delegates to the host when it is an ErrorClassifier; otherwise, including when detached,
        // the error is not retryable.
        return activity instanceof ErrorClassifier
                && ((ErrorClassifier) activity).isRetryable(e);
    }

    @Override
    public final boolean isFatal(Throwable e) {
        Activity activity = getActivity();
        // Same host delegation as isRetryable; with no classifying host the error is not fatal.
        return activity instanceof ErrorClassifier
                && ((ErrorClassifier) activity).isFatal(e);
    }

    /**
     * Saves the current state of the project and file, if any, to be passed on subsequent creations
     * of this fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (project != null) {
            // These keys must match the ones onCreate reads.
            outState.putParcelable("com.google.android.apps.improv.key.PROJECT_WRAPPER", project);
        }

        if (file != null) {
            outState.putParcelable("com.google.android.apps.improv.key.FILE_WRAPPER", file);
        }

        // Save the selection state, if possible.
        if (selection != null) {
            // Save the selected positions and whether selection mode is on.
            Bundle bundle = new Bundle();
            // The raw ArrayList cast requires getSelectedIds to return an ArrayList at run time,
            // or it throws ClassCastException.
            bundle.putIntegerArrayList("selection_positions", (ArrayList) selection.getSelectedIds());
            bundle.putBoolean("selection_state", selection.selectionMode);

            // onViewCreated reads the bundle back under this key.
            outState.putBundle("com.google.android.apps.improv.key.SELECTION_STATES", bundle);
        }

        // Invoke any subclass-specific saves.
        onSaveExtra();
    }

    /**
     * Called as the selection listener when onCreate enabled selection; subclasses override it to
     * react.
     */
    @Override
    public void onSelectionChanged(SelectionState selection) {
        // No-op
    }

    /**
     * Return true to have onCreate create a SelectionState.
     */
    protected boolean supportsSelection() {
        return false;
    }

    /**
     * Returns the callback for the selection action mode, or null if there is none.
     */
    protected ActionMode.Callback createActionModeCallback() {
        // A null callback makes startActionMode log and return, so selection mode gets no action
        // mode unless a subclass overrides this.
        return null;
    }

    /** Switcher-specific event handlers */
    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Enabling starts the switcher action mode with type 1 only when none is running, and
        // disabling finishes the running one; a repeated value does nothing.
        if (actionMode == null && enabled) {
            startActionMode(
                    new ActionModeCallbackWrapper(
                        getActivity(),
                        new ActionModeCallback(this)),
                    1);

        } else if (actionMode != null && !enabled) {
            actionMode.finish();
        }
    }

    public final void scheduleScrollAction() {
        // getAndSet lets only the first call before onStop post startPostponedEnterTransition,
        // which runs 50 ms later; with no rootView nothing is posted and the flag stays unchanged.
        if (rootView != null && !scrollActionPending.getAndSet(true)) {
            // Runs the scroll action once, shortly after scheduling.
            rootView.postDelayed(this::startPostponedEnterTransition, 50L);
        }
    }

    public void handleBack() {
        // shouldHandleBack defaults to true, so by default onBackHandled runs and a MainActivity
        // host toggles immersive mode.
        if (shouldHandleBack()) {
            onBackHandled();
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).toggleImmersive();
            }
        }
    }

    /**
     * Return true to have onStart install the toolbar shadow listener.
     */
    protected boolean supportsToolbarScroll() {
        return false;
    }

    public boolean shouldHandleBack() {
        return true;
    }

    public void onBackHandled() {
        // left blank
    }

    protected final void setToolbar(Toolbar toolbar) {
        setToolbarWithView(toolbar, null);
    }

    protected final void setToolbarWithView(Toolbar toolbar, View customView) {
        // The toolbar is stored even when the host is not HostActivity, so startActionMode can
        // still use it.
        this.toolbar = toolbar;

        Activity activity = getActivity();
        // The action bar is set up only for a HostActivity host; the custom view is applied
        // between beginUpdate and endUpdate.
        if (toolbar != null && activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) activity;
            hostActivity.setSupportActionBar(toolbar);

            if (customView != null) {
                ActionBarWrapper actionBar = hostActivity.getSupportActionBar();
                actionBar.beginUpdate();
                actionBar.setCustomView(customView);
                actionBar.endUpdate();
            }
        }
    }

    /**
     * A non-null tag lets onCreate start the one-time deferred load.
     */
    public Tag getTimerEvent() {
        return null;
    }

    public final void setFileInfo(EntryMessage updatedFileInfo) {
        // Ignored when no file is shown.
        if (file != null) {
            file.setFile(updatedFileInfo);
        }
    }

    public final void updateTitle() {
        if (project == null) {
            return;
        }

        // The file title takes priority over the project title.
        String title = file != null
                ? file.file.title
                : project.project.title;

        // If the title switcher is registered, show the title in it instead of the action bar.
        EditTextSwitcher switchTextSwitcher = findTextSwitcher(titleSwitcherId);
        if (switchTextSwitcher != null) {
            // The action bar title is blanked so the title does not appear twice.
            ActionBarTitleHelper.setTitle(this, "");
            switchTextSwitcher.setText(title);

        } else {
            ActionBarTitleHelper.setTitle(this, title);
        }
    }

    protected final void registerTextSwitcher(EditTextSwitcher switcher) {
        if (switcher == null) {
            return;
        }

        if (textSwitchers == null) {
            // Initial capacity 3; the SparseArray grows as needed.
            textSwitchers = new SparseArray<>(3);
        }

        // A switcher with the same id replaces the earlier one.
        this.textSwitchers.put(switcher.getId(), switcher);

        // Set the same switcher listener for all the switchers.
        switcher.setOnClickListener(new SwitcherClickListener(this, switcher));
        // The fragment receives onEnabledChanged from every registered switcher.
        switcher.setOnTextSwitcherListener(this);
    }

    public final EditTextSwitcher findTextSwitcher(int tag) {
        // Null when nothing is registered or the id is unknown.
        return textSwitchers == null ? null : textSwitchers.get(tag);
    }

    protected void trimTextSwitchers(EditTextSwitcher[] textSwitchers) {
        // The array must contain no null elements; each switcher is made read-only and its text is
        // trimmed.
        for (EditTextSwitcher textSwitcher : textSwitchers) {
            textSwitcher.setEditable(false);
            textSwitcher.setText(textSwitcher.getText().trim());
        }
    }

    public void applyImmersiveMode() {
        Resources res = getResources();

        // Acts only when UiUtil reports accessibility disabled, a navigation bar exists and the
        // orientation is not landscape.
        if (UiUtil.isAccessibilityDisabled(getActivity())
                && UiUtil.hasNavigationBar(res)
                && res.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

            Window window = getActivity().getWindow();

            // The mask keeps only the translucent-navigation bit, so other window flags do not
            // affect the check.
            if ((window.getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                         == WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) {
                return; // already translucent
            }
            // Passing the flag as both value and mask sets that bit alone.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public final void clearImmersiveMode() {
        // Uses the same accessibility gate as applyImmersiveMode.
        if (!UiUtil.isAccessibilityDisabled(getActivity())) {
            return;
        }

        Window window = getActivity().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Clears only the translucent-navigation bit and keeps the other flags.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.setAttributes(attributes);

        if (toolbar != null) {
            int statusBarHeight = UiUtil.getStatusBarHeight(getContext());
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            // Each call subtracts again; with a 24 px status bar, a 48 px margin becomes 24, then
            // 0 on a second call. The toolbar's layout params must be MarginLayoutParams.
            layoutParams.topMargin -= statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        }
    }

    protected String buildShareUrl(ProjectWrapper project, FileWrapper file) {
        if (project == null) {
            return null;
        }

        // The host depends on the signed-in account name and the stored preferences.
        String galleryNetworkHost = GalleryChannelFactory.resolveHost(
                session.getAccountName(), sharedPreferences.get());
        // The file key takes priority over the project key.
        String url = file != null
                ? file.getKey()
                : project.getKey();

        // Locale.ENGLISH keeps the formatting independent of the device locale; the result is
        // https, the host, a slash, then the key.
        return String.format(Locale.ENGLISH, "https://%s/%s", galleryNetworkHost, url);
    }

    public final synchronized TimerMetric startTimer(Tag tag) {
        // A null manager yields a null metric, so callers must handle null.
        if (timerManager == null) {
            String typeString = String.valueOf(tag);
            // The capacity is the 38-character prefix plus the tag text.
            Log.e(TAG, new StringBuilder(typeString.length() + 38)
                    .append("Called start timer before onCreate(): ")
                    .append(typeString)
                    .toString());

            return null;

        } else {
            if (timers == null) {
                timers = new HashMap<>();
            }
            List<TimerMetric> timerList = timers.get(tag);

            if (timerList == null) {
                timerList = new ArrayList<>(1);

                // Create lists only when they're needed.
                timers.put(tag, timerList);
            }

            // Each call adds a new metric, so starting a tag twice keeps two running metrics until
            // stopTimer stops both.
            TimerMetric result = timerManager.newMetric();
            timerList.add(result);
            return result;
        }
    }

    public final synchronized void stopTimer(Tag tag) {
        // A null event means every metric under the tag is stopped.
        stopTimerFor(tag, null);
    }

    protected synchronized void stopTimerFor(Tag tag, TimerMetric timerEvent) {
        if (timerManager == null) {
            String typeString = String.valueOf(tag);
            Log.e(TAG, new StringBuilder(typeString.length() + 37)
                    .append("Called stop timer before onCreate(): ")
                    .append(typeString)
                    .toString());
            return;

        } else if (timers == null) {
            String typeString = String.valueOf(tag);
            // Sized as the 60-character prefix plus the tag text.
            Log.e(TAG, new StringBuilder(typeString.length() + 60)
                    .append("Called stop timer for an timerEvent that was never started: ")
                    .append(typeString)
                    .toString());
            return;
        }

        List<TimerMetric> timerList = timers.get(tag);
        if (timerList != null && !timerList.isEmpty()) {
            // With metrics A and B under one tag, stopping A keeps B and the tag; stopping B then
            // removes the tag entry.
            if (timerEvent == null) {
                // Stop and clear all subevents.
                for (TimerMetric event : timerList) {
                    timerManager.stop(event, tag);
                }

                timers.remove(tag);

            } else {
                timerManager.stop(timerEvent, tag);

                // Stop and clear a specific subevent
                timerList.remove(timerEvent);
                if (timerList.isEmpty()) {
                    timers.remove(tag);
                }
            }
        } else {
            // No running timers for this tag.
            String.valueOf(tag).length();
        }
    }

    public final synchronized void stopTimerForEvent(Tag type, TimerMetric event) {
        if (event == null) {
            Log.e(TAG, "Event name or timer-event were null");
        } else {
            if (timerManager == null) {
                String typeString = String.valueOf(type);
                Log.e(TAG, new StringBuilder(typeString.length() + 37)
                        .append("Called stop timer before onCreate(): ")
                        .append(typeString)
                        .toString());
            } else {
                // Unlike stopTimerFor, this leaves the timers map unchanged.
                timerManager.stop(event, type);
            }
        }
    }

    /** Starts an action mode on the toolbar with the given callback and type. */
    public final void startActionMode(ActionMode.Callback callback, int type) {
        // Both must be set; otherwise it logs and leaves actionModeType unchanged.
        if (toolbar == null || callback == null) {
            Log.e(TAG, "Cannot start an ActionMode: Toolbar or callback were null.");
            return;
        }

        actionModeType = type;

        // Reuse the wrapping callback if one was already created.
        if (actionModeCallback == null) {
            // One wrapper serves every mode type; later calls point its delegate at the new
            // callback.
            actionModeCallback = new DelegatingActionModeCallback(this, callback);
        } else {
            actionModeCallback.delegate = callback;
        }

        toolbar.startActionMode(actionModeCallback);
    }

    /**
     * Finishes the active action mode, if any.
     */
    public final void finishActionMode() { if (actionMode != null) actionMode.finish(); }

    /** Activates the selection mode and checks the provided item, if one is provided. */
    public final boolean startSelection(int selectedItem) {
        // Refuses when selection is off, selection mode is already on, or another action mode type
        // is recorded.
        if (selection == null || selection.selectionMode || actionModeType != 0) {
            return false;
        }

        // A negative item starts selection mode with nothing checked.
        if (selectedItem >= 0) {
            selection.setSelected(selectedItem, true);
        }

        // Returns true even when startActionMode only logs because the toolbar or callback is
        // missing.
        startActionMode(createActionModeCallback(), 2);
        return true;
    }

    public final Project2 getProject() {
        return project == null ? null : project.project;
    }

    public final EntryMessage getFileInfo() {
        return file == null ? null : file.file;
    }

    public final boolean isActionModeStarted() {
        // True only with both a toolbar and a running mode.
        return toolbar != null && actionMode != null;
    }

    public final boolean isImmersive2() {
        Activity activity = getActivity();
        // False when the fragment is detached.
        return activity != null && activity.isImmersive();
    }

    public final void publishEvent(String category, String action) {
        // Logs a screen view built from the category and the action.
        eventBus.get().logScreenView(AnalyticsLogger.createScreenBundle(category, action));
    }

    public final MainActivity getMainActivity() {
        Activity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    /**
     * Provides a cache ID for resources cached on behalf of this view, built from the class name and
     * the key of the file or project.
     */
    protected final String getDataKey() {
        // A file key takes priority over the project key; for a class a.B with file key k the
        // result is dataKey:a.B_k.
        if (file != null) {
            return String.format(Locale.ENGLISH, "dataKey:%s_%s", getClass().getCanonicalName(), file.getKey());
        } else if (project != null) {
            return String.format(Locale.ENGLISH, "dataKey:%s_%s", getClass().getCanonicalName(), project.getKey());
        } else {
            return String.format(Locale.ENGLISH, "dataKey:%s_%s", getClass().getCanonicalName(), "");
        }
    }

    protected final void refreshSelection() {
        // Reset the state by default.
        setSelectionState(false);

        if (project == null) {
            return;
        }

        boolean result = false;
        final String ownerKey;
        // Determine the state based on the collaborator list and current session.
        if (!session.hasAccount()) {
            // Without an account the state stays false.
            ownerKey = null;
        } else {
            ProjectWrapper info = project;
            ownerKey = session.getAccountName();
            // Locks the wrapper so concurrent callers build the cache only once.
            synchronized (info) {
                // Rebuild the cached owner and editor ids when they are missing.
                if (info.cachedKey == null || info.cachedIds == null) {
                    if (!info.collaborators.isEmpty()) {
                        info.cachedIds = new TreeSet<>();
                        for (Collaborator2 collaborator : info.collaborators) {
                            // Owner and editor emails are stored normalized; empty emails are
                            // skipped.
                            if (PermissionLevel.forNumber(collaborator.permissionLevel) == PermissionLevel.OWNER
                                    || PermissionLevel.forNumber(collaborator.permissionLevel) == PermissionLevel.EDITOR) {
                                String email = ProtoUtils.getEmail(collaborator);
                                if (!StringUtil.isEmpty(email)) {
                                    info.cachedIds.add(ItemUtils.normalizeEmail(email));
                                }
                            }
                            if (PermissionLevel.forNumber(collaborator.permissionLevel) == PermissionLevel.OWNER) {
                                // cachedKey ends up holding the raw email of the last owner in the
                                // list.
                                info.cachedKey = ProtoUtils.getEmail(collaborator);
                            }
                        }
                    }
                }
            }

            if (ownerKey != null) {
                Set<String> cachedIds = info.cachedIds;
                // The account name is normalized the same way as the stored ids; an editor or
                // owner account gives true, any other account leaves false.
                if (cachedIds != null && cachedIds.contains(ItemUtils.normalizeEmail(ownerKey))) {
                    result = true;
                }
            }
        }

        setSelectionState(result);
    }

    protected final void setupGrid(RecyclerView recycler, int spanCount) {
        Objects.requireNonNull(recycler);
        // spanCount must be positive.
        Checks.checkArgument(spanCount > 0);
        recycler.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setItemPrefetchEnabled(false);
        recycler.setLayoutManager(layoutManager);
        // Each call adds another decoration, so two calls on one list apply the spacing twice.
        recycler.addItemDecoration(createItemDecoration());
    }

    protected GridSpacingItemDecoration createItemDecoration() {
        Resources res = getResources();
        // Horizontal and vertical spacing in pixels, read from dimension resources.
        return new GridSpacingItemDecoration(
                res.getDimensionPixelSize(R.dimen.grid_horizontal_spacing),
                res.getDimensionPixelSize(R.dimen.grid_vertical_spacing));
    }

    public final void showToast(int resourceId) {
        Activity activity = getActivity();
        // Skipped when detached.
        if (activity != null) {
            Toast.makeText(activity, resourceId, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showSnackbar(int msg, int duration) {
        Activity activity = getActivity();
        if (activity != null) {
            showSnackbarMessage(activity.getString(msg), duration);
        }
    }

    protected final void showSnackbarMessage(CharSequence message, int duration) {
        // A null or empty message, or a missing root view, shows nothing.
        if (!TextUtils.isEmpty(message) && rootView != null) {
            MotionAnimators.makeSnackbar(rootView, message, duration).show();
        }
    }

    @Override
    public final Injector getInjector() {
        // Created on the first call and reused afterwards.
        if (injector == null) {
            injector = new Injector(this);
        }

        return injector;
    }

    /**
     * Updates the selection state flag.
     */
    protected void setSelectionState(boolean selected) {
        if (selectionActive != selected) {
            this.selectionActive = selected;
        }
    }

}
