/*
 * Lets the user pick two versions of a file in two horizontal carousels and open ImageDiffFragment
 * on them. onCreate2 creates the two FileAdapters, and onCreateView wires the carousels, labels,
 * progress and empty-state views. onViewCreated points the view model, its repository and the
 * loader at the current project and file, starts collecting versions on the repository's executor,
 * and loads projects. VersionsObserver instances then fill the labels, load states and carousel
 * lists. Each list submission and each carousel update re-reads the snapped items, enabling the
 * compare button only when both sides hold a selection.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Iterator;

public final class VersionsDiffFragment extends BaseProjectFragment {
  public static final String TAG = VersionsDiffFragment.class.getSimpleName();

  public TextView firstSizeText;
  public TextView firstDateText;
  public TextView secondSizeText;
  public TextView secondDateText;
  public CarouselRecyclerView firstCarousel;
  public CarouselRecyclerView secondCarousel;
  public FileAdapter firstAdapter;
  public FileAdapter secondAdapter;

  private Button compareButton;

  public FileRecord firstSelection;
  public FileRecord secondSelection;

  public ViewModelFactory viewModelFactory;
  public ItemCacheViewModel viewModel;

  public TextView firstEmptyText;
  public TextView secondEmptyText;
  public CircularProgressIndicator firstProgress;
  public CircularProgressIndicator secondProgress;

  /**
   * Shows the load state of one side. Status 1 hides the progress and then decides whether to show
   * the empty message, status 2 shows versions_load_failed, and any other status shows only the
   * progress.
   */
  public static void updateLoadState(Resource2<EntryListMessage> resources, CircularProgressIndicator progress, TextView emptyText) {
    // Status values start at 1.
    switch (resources.status - 1) {
      case 0:
        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
        progress.setVisibility(8);
        EntryListMessage message = resources.data;
        // The first entry whose normalized MIME type starts with image ends the method, leaving
        // the empty text as it was; for example, a list holding image/png returns here. A missing
        // or empty list, or one with no image entry, falls through to versions_empty.
        if (message != null && message.entries.size() != 0) {
          Iterator<EntryMessage> it = message.entries.iterator();
          while (it.hasNext()) {
            if (MimeUtils.normalize(it.next().mimeType).startsWith("image")) {
              return;
            }
          }
        }
        emptyText.setText(R.string.versions_empty);
        emptyText.setVisibility(0);
        return;
      case 1:
        progress.setVisibility(8);
        emptyText.setText(R.string.versions_load_failed);
        emptyText.setVisibility(0);
        return;
      default:
        emptyText.setVisibility(8);
        progress.setVisibility(0);
        return;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_versions_diff, container, false);
    View firstContainer = rootView.findViewById(R.id.version_picker_container_first);
    View secondContainer = rootView.findViewById(R.id.version_picker_container_second);
    firstSizeText = (TextView) firstContainer.findViewById(R.id.size_txt);
    secondSizeText = (TextView) secondContainer.findViewById(R.id.size_txt);
    firstDateText = (TextView) firstContainer.findViewById(R.id.date_txt);
    secondDateText = (TextView) secondContainer.findViewById(R.id.date_txt);
    firstProgress = (CircularProgressIndicator) firstContainer.findViewById(R.id.versions_progress_first);
    secondProgress = (CircularProgressIndicator) secondContainer.findViewById(R.id.versions_progress_second);
    firstEmptyText = (TextView) firstContainer.findViewById(R.id.empty_txt);
    secondEmptyText = (TextView) secondContainer.findViewById(R.id.empty_txt);
    firstCarousel = (CarouselRecyclerView) firstContainer.findViewById(R.id.versions_carousel_first);
    secondCarousel = (CarouselRecyclerView) secondContainer.findViewById(R.id.versions_carousel_second);
    // The two sides are built identically from two containers that share child ids, so each lookup
    // is scoped to its container.
    firstCarousel.useCarouselItemLayout();
    secondCarousel.useCarouselItemLayout();

    int horizontalItemSpacing = getResources().getDimensionPixelSize(R.dimen.matgrid_rich_folders_horizontal_item_spacing);
    // Horizontal spacing only; the vertical value is 0.
    firstCarousel.addItemDecoration(new ItemSpacingDecoration(horizontalItemSpacing, 0));
    secondCarousel.addItemDecoration(new ItemSpacingDecoration(horizontalItemSpacing, 0));
    
    // Orientation 0 is horizontal, with no reversed layout.
    LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getContext(), 0, false);
    LinearLayoutManager secondLayoutManager = new LinearLayoutManager(getContext(), 0, false);
    firstCarousel.setLayoutManager(firstLayoutManager);
    secondCarousel.setLayoutManager(secondLayoutManager);

    // Both carousels get a VersionsCallback, so a change reported on either side re-evaluates both
    // selections.
    firstCarousel.scrollListener = new VersionsCallback(this, null);
    secondCarousel.scrollListener = new VersionsCallback(this);

    // The adapters come from onCreate2, which creates them only when null, so they are kept across
    // view recreation.
    firstCarousel.setAdapter(firstAdapter);
    secondCarousel.setAdapter(secondAdapter);

    compareButton = (Button) rootView.findViewById(R.id.image_diff_button);
    // Stays disabled until updateCompareButton finds a selection on both sides.
    compareButton.setEnabled(false);
    compareButton.setOnClickListener(new CompareClickListener(this));

    setToolbar((Toolbar)rootView.findViewById(R.id.tool_bar));
    ActionBarTitleHelper.setTitle(this, getString(R.string.diff_fragment_title));
    return rootView;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    
    ItemCacheViewModel outer = ViewModelUtil.getViewModel(ItemCacheViewModel.class, viewModelFactory, getViewModelStore());
    viewModel = outer;
    // The same project and file info are set on the view model, its repository and the
    // repository's loader before any loading starts.
    Project2 projectEntity = getProject();
    EntryMessage fileInfo = getFileInfo();
    outer.project = projectEntity;
    ItemRepository thisProject = outer.repository;
    thisProject.project = projectEntity;
    thisProject.fileInfo = fileInfo;
    ProjectsLoader loader = thisProject.loader;
    loader.project = projectEntity;
    loader.projectInfo = fileInfo;

    x latestVersions = new x<>();
    // Versions are collected only while the executor is not shut down; otherwise nothing is
    // collected into latestVersions.
    if (!thisProject.executor.isShutdown()) {
      thisProject.executor.execute(new CollectionVersionsTask(thisProject, latestVersions));
    }

    // entries is derived from latestVersions through ArrayTypeAccessor.CHAR_3D, and the observer
    // attached below reads it.
    outer.entries = ViewModelUtil.map(latestVersions, ArrayTypeAccessor.CHAR_3D);
    ViewModelUtil.map(latestVersions, ArrayTypeAccessor.SHORT_3D);
    ItemRepository repository = viewModel.repository;
    repository.loader.loadProjects();
    x<Resource2<EntryListMessage>> loadState = repository.loader.resultLiveData;
    // Kind 1 takes the version list and attaches the four per-version observers.
    viewModel.entries.c(getViewLifecycleOwner(), new VersionsObserver(this, (byte[]) null));
  }

  @Override
  public final void onStart() {
    super.onStart();
    this.publishEvent("diff_versions", "VersionsDiffFragment");
  }

  /**
   * The button update is posted on the carousel with a 48 ms delay rather than called directly, so
   * it runs in a later main-thread pass after this submission.
   */
  public final void submitVersions(abi<FileRecord> files, FileAdapter adapter, CarouselRecyclerView carousel) {
    adapter.differ.submitList(files, null);
    carousel.postDelayed(this::updateCompareButton, 48L);
  }

  @Override
  public final void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    // Both adapters share one ImageLoader.
    ImageLoader requestManager = ComponentProvider.with(this);

    if (firstAdapter == null) {
      firstAdapter = new FileAdapter(requestManager);
    }
    if (secondAdapter == null) {
      secondAdapter = new FileAdapter(requestManager);
    }
  }

  /**
   * A side whose carousel has no snapped view keeps its previous selection, so selections are
   * never cleared here.
   */
  public final void updateCompareButton() {
    View firstView = firstCarousel.getSnappedView();
    View secondView = secondCarousel.getSnappedView();
    if (firstView != null) {
      // The tag is the FileRecord that FileViewHolder.bind stored on the row.
      firstSelection = (FileRecord)firstView.getTag(R.id.versions_item_id);
    }
    if (secondView != null) {
      secondSelection = (FileRecord)secondView.getTag(R.id.versions_item_id);
    }
    compareButton.setEnabled(secondSelection != null && firstSelection != null);
  }
}
