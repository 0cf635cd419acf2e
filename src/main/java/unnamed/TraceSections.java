/*
 * Declares constant trace tags, each built once at class initialization from a fixed string. The
 * on-create tags time fragment creation, and the remaining tags time loading and other operations.
 * Each string names a class, optionally a variant, and then the phase.
 */
package unnamed;

/** Trace tags used to time fragment creation and loading. */
public final class TraceSections {

  // On-create times.
  public static final Tag RECENT_PROJECTS_ON_CREATE =
      Tag.of("ProjectListFragment.recent.onCreate");

  /**
   * The recent, my and shared project lists share one fragment name and differ only in the middle
   * segment of the tag.
   */
  public static final Tag MY_PROJECTS_ON_CREATE =
      Tag.of("ProjectListFragment.my.onCreate");

  public static final Tag SHARED_PROJECTS_ON_CREATE =
      Tag.of("ProjectListFragment.shared.onCreate");

  public static final Tag COLLECTIONS_ON_CREATE =
      Tag.of("CollectionsFragment.onCreate");

  public static final Tag COLLABORATORS_ON_CREATE =
      Tag.of("CollaboratorsFragment.onCreate");

  public static final Tag COMMENTS_ON_CREATE =
      Tag.of("CommentsFragment.onCreate");

  public static final Tag REPLY_ON_CREATE =
      Tag.of("ReplyFragment.onCreate");

  public static final Tag VIDEO_ON_CREATE =
      Tag.of("VideoFragment.onCreate");

  public static final Tag FILES_GRID_ON_CREATE =
      Tag.of("FilesGridFragment.onCreate");

  public static final Tag FILES_PAGER_ON_CREATE =
      Tag.of("FilesPagerFragment.onCreate");

  public static final Tag IMAGE_PREVIEW_ON_CREATE =
      Tag.of("ImagePreviewFragment.onCreate");

  public static final Tag PROJECT_SELECTION_ON_CREATE =
      Tag.of("ProjectSelectionFragment.onCreate");

  public static final Tag COLLECTION_SELECTION_ON_CREATE =
      Tag.of("CollectionSelectionFragment.onCreate");

  public static final Tag IMAGE_DIFF_ON_CREATE =
      Tag.of("ImageDiffFragment.onCreate");

  // Loading times.
  public static final Tag RECENT_PROJECTS_LOADING =
      Tag.of("ProjectListFragment.recent.loading");

  public static final Tag MY_PROJECTS_LOADING =
      Tag.of("ProjectListFragment.my.loading");

  public static final Tag SHARED_PROJECTS_LOADING =
      Tag.of("ProjectListFragment.shared.loading");

  public static final Tag COLLECTIONS_LOADING =
      Tag.of("CollectionsFragment.loading");

  /**
   * DETAILS_LOADING has no matching on-create tag in this class.
   */
  public static final Tag DETAILS_LOADING =
      Tag.of("DetailsFragment.loading");

  public static final Tag COMMENTS_LOADING =
      Tag.of("CommentsFragment.loading");

  /**
   * Writing, updating and deleting comments each get their own tag, separate from comment loading,
   * so each operation is timed on its own.
   */
  public static final Tag COMMENTS_WRITING =
      Tag.of("CommentsFragment.writing");

  public static final Tag COMMENTS_UPDATING =
      Tag.of("CommentsFragment.updating");

  public static final Tag COMMENTS_DELETING =
      Tag.of("CommentsFragment.deleting");

  public static final Tag REPLY_WRITING =
      Tag.of("ReplyFragment.writing");

  public static final Tag FILES_GRID_LOADING =
      Tag.of("FilesGridFragment.loading");

  public static final Tag PROJECT_SELECTION_LOADING =
      Tag.of("ProjectSelectionFragment.loading");

  public static final Tag COLLECTION_SELECTION_LOADING =
      Tag.of("CollectionSelectionFragment.loading");

  public static final Tag SEARCH_LOADING =
      Tag.of("SearchFragment.search.loading");

  /**
   * Suggestions are timed apart from full search results, under the same search prefix.
   */
  public static final Tag SEARCH_SUGGESTIONS_LOADING =
      Tag.of("SearchFragment.search.suggestionsLoading");

  public static final Tag ITERATIONS_DIALOG_LOADING =
      Tag.of("IterationsDialog.loading");

  /**
   * Times the diff computation rather than a loading phase.
   */
  public static final Tag IMAGE_DIFF_COMPUTE =
      Tag.of("ImageDiffFragment.computeDiff");
}
