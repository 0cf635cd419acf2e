/*
 * Plays a prototype. It inflates the prototype layout, restores the target flow name and entry
 * point override, and loads the project's flows through ProjectViewModel. When a flow is loaded,
 * its artboards are built on the repository's executor and the first target is shown in the
 * PrototypeView through PrototypeListener. The fragment also recolors the status bar, switches the
 * action bar for immersive mode and animates the saved color back when it is removed. Order
 * matters: PrototypeListener needs prototypeView in its constructor, and loadFlow needs viewModel,
 * which onViewCreated sets.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.google.android.apps.improv.main.fragment.prototype.PrototypeView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class PrototypeFragment extends BaseProjectFragment {
    /**
     * Static, so the delayed action in onArtboardsLoaded is posted only on the first artboard load
     * in the process, not once per fragment.
     */
    private static boolean firstRun = true;
    public static final String TAG = PrototypeFragment.class.getSimpleName();
    public ImageSwitcher imageSwitcher;
    public PrototypeListener listener;
    public ViewModelFactory factory; // the injector hands it the app's ViewModelFactory
    /**
     * Holds the status bar color read in onViewCreated, which onStop animates back to.
     */
    private int savedUiFlags;
    public PrototypeView prototypeView;
    public View rootView;
    public CircularProgressIndicator progressIndicator;
    /**
     * Set by newInstance and restored from the saved bundle under the key that onSaveInstanceState
     * writes.
     */
    public String targetFlowName;
    private ProjectViewModel viewModel;
    /**
     * A page name that, when non-empty and present in the flow, becomes the flow's metadata title
     * in loadFlow.
     */
    private String entryPointOverride;
    public TextView titleView;

    /**
     * Returns null unless the host is a HostActivity, so every caller must null-check.
     */
    private final ActionBarWrapper getActionBarIfAvailable() {
        HostActivity hostActivity = getActivity();
        if (hostActivity instanceof HostActivity) {
            return ((HostActivity) hostActivity).getSupportActionBar();
        }
        return null;
    }

    public static PrototypeFragment newInstance(ProjectWrapper project, FileWrapper file,
            Flow flow, String entryPointOverride) {
        // Fields are assigned directly; only targetFlowName and entryPointOverride are written to
        // and read from the saved bundle in this class, and a null flow leaves targetFlowName
        // null.
        PrototypeFragment fragment = new PrototypeFragment();
        fragment.project = project;
        fragment.file = file;
        fragment.targetFlowName = (flow != null) ? flow.flowName : null;
        fragment.entryPointOverride = entryPointOverride;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater inflate = layoutInflater;
        View inflate2 = inflate.inflate(R.layout.prototype_fragment, viewGroup, false);
        this.rootView = inflate2;
        this.titleView = (TextView) inflate2.findViewById(R.id.gallery_title);
        this.progressIndicator = (CircularProgressIndicator) this.rootView.findViewById(R.id.loading_progress);
        this.imageSwitcher = (ImageSwitcher) this.rootView.findViewById(R.id.gallery_image_reference);
        this.prototypeView = (PrototypeView) this.rootView.findViewById(R.id.prototype);
        this.prototypeView.setOnLongClickListener(new ShowModalOnLongClick(this));
        // Must come after prototypeView is found, because PrototypeListener reads it and registers
        // on its overlays in its constructor.
        this.listener = new PrototypeListener(this);
        setToolbar((Toolbar) this.rootView.findViewById(R.id.prototype_action_bar));
        applyImmersiveMode();
        Toolbar toolbar = this.toolbar;
        AccessibilityCompat.setOnApplyWindowInsetsListener(toolbar, new ImmersiveInsetsListener(this, toolbar));
        // The switcher crossfades: the incoming image fades in and the outgoing one fades out, 500
        // ms each.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500L);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setDuration(500L);
        this.imageSwitcher.setInAnimation(alphaAnimation);
        this.imageSwitcher.setOutAnimation(alphaAnimation2);
        postIfAttached(this.prototypeView); // base-class helper, as CollectionHomeFragment does for its title
        // On recreation, when the bundle is non-null, the action bar and immersive state are
        // reapplied through handleBack.
        if (bundle != null) {
            handleBack();
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (bundle != null) {
            // The keys match onSaveInstanceState, so a recreated fragment keeps the flow name and
            // override.
            this.targetFlowName = bundle.getString("gallery.key_target_flow_name");
            this.entryPointOverride = bundle.getString("gallery.key_entry_point_override");
        }
        ActionBarWrapper actionBar = getActionBarIfAvailable();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.gs_close_vd_theme_24);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The current status bar color is saved before it is replaced with the overlay color, so
        // onStop can animate back to it.
        Window window = getActivity().getWindow();
        this.savedUiFlags = UiUtil.getStatusBarColor(window);
        UiUtil.setStatusBarColor(window, getResources().getColor(R.color.light_status_bar_overlay_color));
        window.getDecorView().setSystemUiVisibility(1280);
        ProjectViewModel projectViewModel =
                (ProjectViewModel) ViewModelUtil.getViewModel(ProjectViewModel.class, this.factory, getViewModelStore());
        this.viewModel = projectViewModel;
        EntryMessage layerQuery = getFileInfo();
        // The folder name is reset only when the file info differs from what the view model
        // already holds, so an existing view model keeps its state.
        if (!Objects.equals(projectViewModel.project, layerQuery)) {
            projectViewModel.project = layerQuery;
            // Flows are listed and stored per version (Flows.versionName), so the key is its name.
            projectViewModel.preferences.setFolderName(layerQuery.name);
        }
        ProjectRepository projectRepository = this.viewModel.preferences;
        // The folder list is observed for the view lifecycle with a FlowStateObserver bound to
        // this fragment.
        ViewModelUtil.toLiveData(projectRepository.loadFolders())
                .observe(getViewLifecycleOwner(), new FlowStateObserver(this, null));
    }

    /**
     * Passes the loaded index to the listener and the prototype view, hides the flow selector and
     * shows the prototype. If getTargetCount is above one, the front of the queue is shown again;
     * otherwise a new target is built for the initial artboard.
     */
    public final void onArtboardsLoaded(PrototypeIndex viewStateFactory) {
        UiUtil.resetGroup(this.rootView);
        this.rootView.findViewById(R.id.flow_select_container).setVisibility(8);
        PrototypeListener listener = this.listener;
        listener.artboards = viewStateFactory;
        listener.prototypeView.setVisibility(0);
        listener.prototypeView.artboardSet = viewStateFactory;
        ArtboardTarget target ;
        if(viewStateFactory.getTargetCount() > 1) {
           target = viewStateFactory.peekTarget();
        } else {
            ArtboardTargetBuilder builder = ArtboardTarget.builder();
            builder.setArtboard(viewStateFactory.getInitialArtboard());
            target = builder.build();
        }
        listener.showPrototype(target);
        if (firstRun) {
            firstRun = false;
            // Runs only on the first load in the process, 500 ms after the view is shown.
            this.rootView.postDelayed(new DelayedActionRunnable(this, (char[]) null),500L);
        }
    }
    /**
     * Calls the base handleBack directly, skipping this class's override and its action-bar and
     * delayed-action steps.
     */
    final void resetImmersive(){
        super.handleBack();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActionBarTitleHelper.setTitle(this, "");
        AccessibilityCompat.requestApplyInsets(this.rootView);
        publishEvent("prototype", "PrototypeFragment");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Status bar and immersive state are restored only when removing is set, not on every
        // stop.
        if (removing) {
            clearImmersiveMode();
            HostActivity hostActivity = getActivity();
            // Animates from the overlay color back to the saved color over 250 ms.
            UiUtil.animateStatusBarColor(hostActivity.getWindow(), getResources().getColor(
                            R.color.light_status_bar_overlay_color),
                    this.savedUiFlags, 250L);
            if (hostActivity.isImmersive()) {
                handleBack();
            }
        }
    }

    @Override
    public final void handleBack() {
        // Shows the action bar when the host is not immersive and hides it when it is; without a
        // HostActivity that step is skipped, and the action is always posted 450 ms later.
        HostActivity activity = getActivity();
        ActionBarWrapper actionBar = getActionBarIfAvailable();
        if (actionBar != null) {
            UiUtil.resetGroup(this.rootView);
            if (!activity.isImmersive()) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
        this.rootView.postDelayed(new DelayedActionRunnable(this, (byte[]) null), 450L);
    }

    final void onToggleImmersive() {
        HostActivity hostActivity = getActivity();
        // Does nothing once getActivity is null; when immersive it first runs the base handleBack,
        // then posts the action on the root view.
        if (hostActivity == null) {
            return;
        }
        if (hostActivity.isImmersive()) {
            super.handleBack();
        }
        this.rootView.post(new DelayedActionRunnable(this));
    }

    public final void loadFlow(Flow flow) {
        // Progress restarts at 0 for each flow load.
        this.progressIndicator.setProgress(0);
        // An override must match one of the flow's page names; otherwise it is logged and the flow
        // is used unchanged.
        if (!TextUtils.isEmpty(this.entryPointOverride)) {
            String str = this.entryPointOverride;
            Document2 currentFlow = flow.flow;
            if (!ListMapper.map(currentFlow.pages, LayerComparator.NAME_MAPPER).contains(str)) {
                Log.e(TAG, "Unable to set a flow entry point override. The entry point filename does not exist in the given flow.");
            } else {
                // Builders are made from the flow and from its metadata. The metadata title is set
                // to the override, the rebuilt metadata goes back into a rebuilt flow, and that
                // flow replaces flow with the same version name and timestamp.
                MessageBuilder builder = (MessageBuilder) currentFlow.dynamicMethod(5);
                builder.mergeFrom(currentFlow);
                Title protoMetadata = currentFlow.metadata;
                if (protoMetadata == null) {
                    protoMetadata = Title.DEFAULT_INSTANCE;
                }
                MessageBuilder builder2 = (MessageBuilder) protoMetadata.dynamicMethod(5);
                builder2.mergeFrom(protoMetadata);
                // A builder that was already built gets copyOnWrite before its instance fields are
                // written directly.
                if (builder2.isBuilt) {
                    builder2.copyOnWrite();
                    builder2.isBuilt = false;
                }
                Title title = (Title) builder2.instance;
                // getClass serves as a null check: a null value throws NullPointerException here.
                str.getClass();
                title.text = str;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                Document2 flow2 = (Document2) builder.instance;
                Title title2 = (Title) builder2.build();
                title2.getClass();
                flow2.metadata = title2;
                Document2 flow3 = (Document2) builder.build();
                flow = new Flow(flow3, flow.versionName, flow.timestamp);
            }
        }
        ProjectViewModel projectViewModel = this.viewModel;
        // The existing live data is reused when a load exists and the cached flow equals this one,
        // so the same flow is not loaded twice.
        if (projectViewModel.prototypeLiveData != null &&
                projectViewModel.cacheStore != null && Objects.equals(projectViewModel.cacheStore.flow, flow.flow)) {
            ;
        } else {
            projectViewModel.cacheStore = flow;
            ProjectRepository projectRepository = projectViewModel.preferences;
            Publisher<Resource2<LoadResult<PrototypeIndex>>> liveData = new Publisher<>();
            // Once the executor is shut down no task is queued, and this publisher gets no value
            // from here.
            if (!projectRepository.executor.isShutdown()) {
                DisplayMetrics displayMetrics = projectRepository.appContext.getResources().getDisplayMetrics();
                Executor executor = projectRepository.executor;
                executor.execute(new GalleryLoadTask(projectRepository, flow, displayMetrics, liveData));
            }
            projectViewModel.prototypeLiveData = ViewModelUtil.toLiveData(liveData);
        }
        u<Resource2<LoadResult<PrototypeIndex>>> flowLiveData =
                ( projectViewModel.prototypeLiveData);
        // Observers for this view lifecycle are removed first, so repeated loadFlow calls do not
        // stack observers.
        if (flowLiveData.hasObservers()) {
            flowLiveData.removeObservers(getViewLifecycleOwner());
        }
        Resource2<LoadResult<PrototypeIndex>> value = flowLiveData.getValue();
        // If the live data already holds a result with status 1 and non-null artboards, they are
        // shown at once; otherwise an observer waits for the result.
        if (value != null && value.status == 1) {
            LoadResult<PrototypeIndex> viewState = value.data;
            if (viewState != null) {
                PrototypeIndex artboards = (PrototypeIndex) viewState.data;
                if (artboards != null) {
                    onArtboardsLoaded(artboards);
                    return;
                }
            }
        }
        flowLiveData.observe(getViewLifecycleOwner(), new FlowStateObserver(this));
    }

    public final void setProgress(int progress) {
        // The animated setProgress overload is used on API 24 and later; older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= 24) {
            this.progressIndicator.setProgress(progress, true);
        } else {
            this.progressIndicator.setProgress(progress);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("gallery.key_target_flow_name", this.targetFlowName);
        bundle.putString("gallery.key_entry_point_override", this.entryPointOverride);
    }
}
