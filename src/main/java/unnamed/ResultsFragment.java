/*
 * Shows a project's link results in a horizontal snapping list, with a row of collaborator avatars
 * and a search bar above it. onCreateView builds the views and restores selection state,
 * onViewCreated connects ThreadViewModel streams to ProjectCallback observers and starts a links
 * refresh, and onResume fetches permissions through PermissionObserver. showItems stores new
 * collaborators on the project, fits the avatar row to the available width through
 * populateThumbnails, then lets updateVisibility show or hide the list. Tapping the avatar row
 * opens CollaboratorsFragment.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ResultsFragment extends BaseProjectFragment implements View.OnClickListener {
  /**
   * One extra avatar slot holds the fixed image when the project allows editing, and none
   * otherwise.
   */
  private final int getExtraSlotCount() {
    return this.canEdit ? 1 : 0;
  }

  @Override
  public final void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    this.imageLoader = ComponentProvider.getImageLoader(this.getActivity());
    // The adapter is created only once, so it outlives view recreation and is set on each new
    // RecyclerView in onCreateView.
    if (this.adapter == null) {
      this.adapter = new LinkListAdapter(this, this.imageLoader, this.visualElementLogger);
    }
  }

  public final void populateThumbnails(ViewGroup parent, Collection<Collaborator2> collaborators) {
    ImageView thumbnail;
    HostActivity activity = this.getActivity();
    // Nothing changes for a finishing or destroyed activity, or when there are no collaborators;
    // existing slots stay as they are.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    if (collaborators.isEmpty()) {
      return;
    }
    Resources resources = getResources();
    int maxWidth = ((ViewGroup) parent.getParent()).getWidth();
    ViewGroup.MarginLayoutParams marginLayoutParams =
        (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
    int totalHorizontalMargin =
        marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();
    int totalHorizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
    // Example: a grandparent 400 px wide, margins 16+16 and padding 8+8 give w = 352; with 40 px
    // thumbnails and 4 px margins each slot takes 48 px, so maxCollaborators = 352 / 48 = 7. A
    // width that fits no slot returns early.
    int w = (maxWidth - totalHorizontalMargin - totalHorizontalPadding);
    int thumbnailWidth = resources.getDimensionPixelSize(R.dimen.collaborator_thumbnail_size);
    int thumbnailMargin = resources.getDimensionPixelSize(R.dimen.collaborator_thumbnail_margin);
    int x = (thumbnailMargin + thumbnailMargin);
    int maxCollaborators = (w / (thumbnailWidth + x));
    if (maxCollaborators == 0) {
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(activity);
    int size = collaborators.size();
    ActivityUtils.checkArgument(size >= 0);
    inflater.getClass();
    parent.getClass();
    int n = parent.getChildCount();
    // The whole row is one click target, handled by onClick.
    parent.setOnClickListener(this);
    // size counts slots: collaborators, plus the add icon while selection is active, plus the
    // fixed slot when editing. With 10 collaborators and both flags set, size = 12 and
    // maxThumbnails = min(7, 12) = 7.
    if (this.selectionActive) {
      size++;
    }
    size += getExtraSlotCount();
    int maxThumbnails = Math.min(maxCollaborators, size);
    // Children are trimmed from the end, or added with the placeholder avatar, until the row holds
    // maxThumbnails.
    if (n > maxThumbnails) {
      for (int i = n - 1; i >= maxThumbnails; i--) {
        try {
          if (parent.getChildAt(i) != null) {
            parent.removeViewAt(i);
          }
        } catch (Exception e) {
          Log.e(TAG, "Error removing a child", e);
        }
      }
    } else {
      while (n < maxThumbnails) {
        ImageView newThumbnail = (ImageView) inflater.inflate(R.layout.collaborator_thumbnail, parent, false);
        newThumbnail.setImageResource(R.drawable.avatar_placeholder);
        parent.addView(newThumbnail);
        n++;
      }
    }
    // Every tag is cleared so each slot reloads, and no icon or fixed image is left on a slot that
    // now holds an avatar.
    for (int i = 0; i < parent.getChildCount(); i++) {
      parent.getChildAt(i).setTag(R.id.loadedImageUri, null);
    }
    // Icon slots are filled from the last child backwards.
    int slot = maxThumbnails - 1;
    // In the example, slot 6 gets the add icon, slot 5 the more icon because 12 exceeds 7, and
    // slot 4 the fixed image.
    if (this.selectionActive) {
      thumbnail = (ImageView) parent.getChildAt(slot);
      if (thumbnail != null) {
        thumbnail.setImageResource(R.drawable.ic_add_collaborator);
        thumbnail.setTag(R.id.loadedImageUri, "RESOURCE_ICON");
        thumbnail.setContentDescription(getString(R.string.add_collaborators_description));
      }
      slot--;
    }
    // getChildAt returns null for an index past either end, so a slot that doesn't exist is
    // skipped.
    if (size > maxCollaborators) {
      thumbnail = (ImageView) parent.getChildAt(slot);
      if (thumbnail != null) {
        thumbnail.setImageResource(R.drawable.ic_more_collaborators);
        thumbnail.setTag(R.id.loadedImageUri, "RESOURCE_ICON");
        thumbnail.setContentDescription(getString(R.string.more_collaborators_description));
      }
      slot--;
    }
    // The fixed image is marked only by its URL tag here; the loop below recognizes that tag and
    // loads it instead of a collaborator.
    if (this.canEdit) {
      thumbnail = (ImageView) parent.getChildAt(slot);
      if (thumbnail != null) {
        thumbnail.setTag(R.id.loadedImageUri, "https://lh3.googleusercontent.com/iFmFOO0CbKqtIBQ-ddL4IgaTScHdLRR4A_wCw1t03a9PlHtlFTyVKfToETSwVlk4C6aIVg");
        thumbnail.setContentDescription(getProject().createTime);
      }
    }

    // n leaves out the add icon, and the loop also stops at the first icon slot. In the example n
    // = min(7, 11) = 7: children 0 to 3 take the first four collaborators, child 4 the fixed
    // image, and child 5 ends the loop.
    n = Math.min(maxCollaborators, collaborators.size() + getExtraSlotCount());
    Iterator<Collaborator2> iterator = collaborators.iterator();
    for (int i = 0; i < n; i++) {
      thumbnail = (ImageView) parent.getChildAt(i);
      Object tag = thumbnail.getTag(R.id.loadedImageUri);
      if ("RESOURCE_ICON".equals(tag)) {
        break;
      }
      String imageUrl;
      if ("https://lh3.googleusercontent.com/iFmFOO0CbKqtIBQ-ddL4IgaTScHdLRR4A_wCw1t03a9PlHtlFTyVKfToETSwVlk4C6aIVg".equals(tag)) {
        imageUrl = tag.toString();
      } else {
        // The iterator advances only on collaborator slots, so the fixed slot uses up no
        // collaborator.
        Collaborator2 collaborator = iterator.next();
        imageUrl = ProtoUtils.getAvatarUrl(collaborator);
        // A collaborator with no avatar URL leaves the slot as it is.
        if (ObjectUtils.equal(imageUrl, tag)) {
          continue;
        }
        thumbnail.setContentDescription(ProtoUtils.getDisplayName(collaborator));
      }
      this.imageLoader.clear(thumbnail);

      if (!StringUtil.isNullOrEmpty(imageUrl)) {
        thumbnail.setTag(R.id.loadedImageUri, imageUrl);
        Object imageModel = ImageUtils.toImageModel(imageUrl);

        this.imageLoader.load(imageModel)
            .withListener(new ThumbnailLoadListener2(thumbnail, (byte[]) null))
            .withOptions(BitmapImageRequest.defaultOptions())
            .withTransition(FadeTransitions.crossFade())
            .into(thumbnail);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view model lives in this fragment's ViewModelStore, is built through adapterHost, and is
    // asked to load the project's thread.
    this.viewModel =
        ViewModelUtil.get(ThreadViewModel.class, this.adapterHost, getViewModelStore());

    this.viewModel.loadThread(getProject());

    // Four ProjectCallback observers, told apart by their constructor argument type, follow
    // comments, links, link status and the stored project, each bound to the view lifecycle owner.
    this.viewModel.getComments()
        .observe(getViewLifecycleOwner(), new ProjectCallback(this, (byte[]) null));

    ThreadViewModel threadViewModel = this.viewModel;
    LoadRequest loadRequest = threadViewModel.loadRequest;
    LinksLoader repository = loadRequest.repository;
    // A links refresh is queued only while the repository's executor is not shut down, since a
    // shut-down executor rejects new tasks.
    if (!repository.executor.isShutdown()) {
      repository.executor.execute(new LinksRefreshTask(repository));
    }
    ObservableValue<Resource2<ProjectBatch>> liveData = loadRequest.repository.links;
    threadViewModel.links.observe(getViewLifecycleOwner(), new ProjectCallback(this));

    this.viewModel.linksStatus
        .observe(getViewLifecycleOwner(), new ProjectCallback(this, (char[]) null));

    ThreadViewModel threadViewModel2 = this.viewModel;
    Project2 project = this.getProject();
    String name = project.name;

    ViewModelUtil.toLiveData(threadViewModel2.projectStore.database.observeProject(name))
        .observe(getViewLifecycleOwner(), new ProjectCallback(this, (short[]) null));
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_collaborator_results, container, false);
    this.searchBar = rootView.findViewById(R.id.editSelectQuery);
    // The search bar starts with the project description, and canEdit is set here from the
    // project's access rules.
    this.searchBar.setText(getProject().description);
    this.canEdit = isAccessAllowed(getProject());

    ActivityFragment fragment = this.parentFragment;
    ((BaseProjectFragment) fragment).registerTextSwitcher(this.searchBar);

    this.recyclerView = this.rootView.findViewById(R.id.galleryRecyclerView);
    this.recyclerView.setHasFixedSize(true);

    ProportionalLinearLayoutManager layoutManager =
        new ProportionalLinearLayoutManager(this.getActivity());
    this.recyclerView.setLayoutManager(layoutManager);

    Resources resources = this.getResources();
    int horizontalSpacing = resources.getDimensionPixelSize(R.dimen.results_horizontal_spacing);
    int betweenSpacing = resources.getDimensionPixelSize(R.dimen.results_item_spacing);
    HorizontalSnapHelper snapHelper = new HorizontalSnapHelper(-horizontalSpacing);
    snapHelper.attachToRecyclerView(this.recyclerView);

    ItemSpacingDecoration decoration =
        new ItemSpacingDecoration(horizontalSpacing, betweenSpacing);
    this.recyclerView.addItemDecoration(decoration);

    this.recyclerView.setAdapter(this.adapter);

    // After recreation the saved selection state is restored; the search bar is then shown if
    // selection is active or it already holds text.
    if (savedInstanceState != null) {
      boolean canEdit = savedInstanceState.getBoolean("KEY_CAN_EDIT");
      setSelectionState(canEdit);
    }
    if (this.selectionActive || !TextUtils.isEmpty(this.searchBar.getText())) {
      UiUtil.resetGroup(this.rootView);
      this.searchBar.setVisibility(0);
    }

    return this.rootView;
  }

  @Override
  protected final void setSelectionState(boolean active) {
    super.setSelectionState(active);
    // The bar is hidden (8, GONE) only when selection is off and it is empty; otherwise it is
    // shown (0, VISIBLE) after the group reset.
    if (!active && TextUtils.isEmpty(this.searchBar.getText())) {
      this.searchBar.setVisibility(8);
      return;
    }
    UiUtil.resetGroup(this.rootView);
    this.searchBar.setVisibility(0);
  }

  @Override
  public final void onResume() {
    super.onResume();
    fetchItems();
  }

  public final void updateVisibility() {
    // The list changes only once showItems has set itemsLoaded: visible with items, gone with
    // none. Each change is guarded so a view already in that state is left alone.
    if (this.itemsLoaded) {
      if (this.adapter.getItemCount() > 0 && this.recyclerView.getVisibility() != 0) {
        UiUtil.resetGroup(this.rootView);
        this.recyclerView.setVisibility(0);
      } else if (this.adapter.getItemCount() == 0 && this.recyclerView.getVisibility() != 8) {
        this.recyclerView.setVisibility(8);
      }
    }
    if (this.selectionActive) {
      if (this.searchBar == null || this.searchBar.getVisibility() == 0) {
        return;
      }
      this.searchBar.setVisibility(0);
    }
  }

  public static final String TAG;

  static {
    TAG = ResultsFragment.class.getSimpleName();
  }

  public ThreadViewModel viewModel;
  private RecyclerView recyclerView;
  private EditTextSwitcher searchBar;
  public ViewModelFactory adapterHost;
  /**
   * Supplies the handler that LinkListAdapter runs for links the MainActivity intent handler
   * recognizes.
   */
  public Provider2<UrlActionHandler> galleryData;
  public LinkListAdapter adapter;
  private ImageLoader imageLoader;
  /**
   * Adds the fixed slot to the avatar row and is passed to CollaboratorsFragment as
   * organizationViewable.
   */
  public boolean canEdit;
  public View rootView;
  /**
   * False until showItems runs, so updateVisibility leaves the list alone before collaborators
   * arrive.
   */
  private boolean itemsLoaded;
  public boolean editMode;

  /**
   * Allows access only for a non-null project with a non-empty createTime and a permission level
   * other than FORBIDDEN.
   */
  public static boolean isAccessAllowed(Project2 project) {
    if (project == null
        || project.createTime.isEmpty()
        || PermissionLevel.forNumber(project.permissionLevel) == PermissionLevel.FORBIDDEN) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * With the feature flag on, the service's unavailable result is used; otherwise a permission
   * call for the project runs on the io scheduler with the service's retry handler and a 30 second
   * timeout. Either way the result is delivered on the main thread to PermissionObserver, which is
   * registered through addDisposable.
   */
  public final void fetchItems() {
    ProjectApiClient designsService = this.appConfig;
    Project2 project = this.getProject();
    DeferredResult apiCall = FeatureFlags.isEnabled()
        ? ((DesignsService) designsService).unavailable()
        :
        DeferredResult.create(new ProjectPermissionCall(designsService, project), ThreadPolicy.MISSING)
            .compose(designsService.createRetryHandler(designsService.config))
            .timeout(30000L, TimeUnit.MILLISECONDS)
            .subscribeOn(WorkSchedulers.io());

    DeferredResult deferredResult =
        apiCall.observeOn(MainThreadScheduler.get());
    PermissionObserver permissionObserver = new PermissionObserver(this);
    deferredResult.subscribe(permissionObserver);
    this.addDisposable(permissionObserver);
  }

  @Override
  public final void onClick(View view) {
    // Clicks do nothing while the parent has action mode started, and only the avatar row opens
    // anything.
    ActivityFragment activityFragment = ResultsFragment.this.parentFragment;
    if (activityFragment instanceof BaseProjectFragment
        && ((BaseProjectFragment) activityFragment).isActionModeStarted()) {
      return;
    }
    if (view.getId() == R.id.drawerCollaboratorsView) {
      ProjectWrapper projectWrapper = ResultsFragment.this.project;
      boolean selectionActive = ResultsFragment.this.selectionActive;
      boolean hasPendingChanges = ResultsFragment.this.editMode;
      boolean organizationViewable = ResultsFragment.this.canEdit;
      CollaboratorsFragment collaboratorsFragment = new CollaboratorsFragment();
      // getClass makes a null project wrapper fail here, before the new fragment is set up.
      projectWrapper.getClass();
      collaboratorsFragment.project = projectWrapper;
      collaboratorsFragment.setSelectionState(selectionActive);
      collaboratorsFragment.hasPendingChanges = hasPendingChanges;
      collaboratorsFragment.organizationViewable = organizationViewable;
      // The new fragment replaces the fragment container and goes on the back stack, so Back
      // returns here.
      FragmentTransaction fragmentTransaction =
          ResultsFragment.this.getActivity().getScreenManager().beginTransaction();
      fragmentTransaction.replace(R.id.fragment_container, collaboratorsFragment,
          CollaboratorsFragment.class.getSimpleName());
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key stores selectionActive, which onCreateView restores through setSelectionState.
    outState.putBoolean("KEY_CAN_EDIT", this.selectionActive);
  }

  public final void showItems(List<Collaborator2> collaborators) {
    ViewGroup collaboratorsView =
        this.rootView.findViewById(R.id.drawerCollaboratorsView);
    // The avatar row is made visible the first time items arrive while it is GONE.
    if (collaboratorsView.getVisibility() == 8) {
      UiUtil.resetGroup(this.rootView);
      collaboratorsView.setVisibility(0);
    }

    ProjectWrapper projectWrapper = this.project;
    // The stored list is replaced only when it differs; a null list leaves it empty, and cachedKey
    // and cachedIds are cleared along with it.
    if (!ObjectUtils.equal(collaborators, projectWrapper.collaborators)) {
      projectWrapper.collaborators = new ArrayList<>();
      if (collaborators != null) {
        projectWrapper.collaborators.addAll(
            ProtoTransport.castProtoList(collaborators, Collaborator2.class));
      }
      projectWrapper.cachedKey = null;
      projectWrapper.cachedIds = null;
    }

    this.populateThumbnails(collaboratorsView, projectWrapper.collaborators);
    this.itemsLoaded = true;
    this.updateVisibility();
  }
}
