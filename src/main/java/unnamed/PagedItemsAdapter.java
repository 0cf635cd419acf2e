/*
 * Adapter for a paged list with an optional trailing loading row. Subclasses supply the item view
 * holder, the wrapper list and the loading item. updateItems replaces all rows and appends the
 * loading row while more pages remain, and removeLoadingItem drops it once the next page arrives.
 * saveState and restoreState carry the rows, selection and page token through a plain map.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class PagedItemsAdapter<T extends CollaboratorEntry>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener, SelectedItemsProvider {

  /*
   * Keys shared by saveState() and restoreState().
   */
  private static final String KEY_WRAPPER_ITEMS = "com.google.android.apps.improv.key.WRAPPER_ITEMS";
  /**
   * Keys shared by saveState and restoreState; changing one breaks restoring state saved with the
   * old key.
   */
  private static final String KEY_SELECTION = "com.google.android.apps.improv.key.SELECTION";
  private static final String KEY_NEXT_PAGE_TOKEN =
      "com.google.android.apps.improv.key.NEXT_PAGE_TOKEN";
  // Page token marking that there are no further pages.
  private static final String NO_PAGES = "no_pages";
  protected final SessionStateCallback clickHandler;
  protected final ImageLoader imageLoader;
  protected final VisualElementLogger sessionTracker;
  /**
   * May be null when the subclass supplies none; then no loading row is ever added or removed.
   */
  public final T loadingItem;
  public int selectedPosition;
  public String nextPageToken;
  public ItemWrapperList wrapperItems;

  static {
    PagedItemsAdapter.class.getSimpleName();
  }

  public PagedItemsAdapter(
    ImageLoader imageLoader, SessionStateCallback clickHandler,
    VisualElementLogger sessionTracker) {
    this.imageLoader = Objects.requireNonNull(imageLoader);
    this.clickHandler = clickHandler;
    this.sessionTracker = Objects.requireNonNull(sessionTracker);
    // Subclass overrides of createWrapperList and createLoadingItem run here, before the
    // subclass's own field initializers, so they must not rely on subclass fields.
    this.wrapperItems = createWrapperList(null);
    this.loadingItem = createLoadingItem();
    // Ids come from each item's getStableId, and the loading item counts as an item.
    setHasStableIds(true);
  }

  public final void updateItems(List<T> entries, String nextPageToken) {
    // A token for which StringUtil.d is true is stored as NO_PAGES.
    this.nextPageToken =
        StringUtil.d(nextPageToken) ? NO_PAGES : nextPageToken;

    ItemWrapperList currentItems = wrapperItems;
    // All old rows are removed and reported as one range before the new entries are added, so the
    // adapter's positions stay in step.
    if (!currentItems.isEmpty()) {
      int size = currentItems.items.size();
      currentItems.items.clear();
      currentItems.adapter.notifyItemRangeRemoved(0, size);
    }
    wrapperItems.addItems(entries);
    // For example, 20 entries with token "abc" give 21 rows, the last being the loading row; the
    // same entries with no token give exactly 20.
    if (loadingItem != null && !ObjectUtils.equal(this.nextPageToken, NO_PAGES)) {
      wrapperItems.addItem(loadingItem);
    }
  }

  @Override
  public final int getItemCount() {
    return wrapperItems.getCount();
  }

  public final void removeLoadingItem() {
    if (loadingItem != null && !wrapperItems.isEmpty()) {
      ItemWrapperList currentItems = wrapperItems;
      // Removes the last row only when it is the loading item, so a repeated call does nothing.
      if (ObjectUtils.equal(currentItems.getItem(currentItems.getCount() - 1), loadingItem)) {
        ItemWrapperList lastItems = wrapperItems;
        int lastIndex = lastItems.getCount() - 1;
        lastItems.items.remove(lastIndex);
        lastItems.adapter.notifyItemRemoved(lastIndex);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final long getItemId(int position) {
    // Out-of-range positions, or no stable ids, give -1.
    if (hasStableIds() && position >= 0 && position < wrapperItems.getCount()) {
      T item = (T) wrapperItems.getItem(position);
      return item.getStableId();
    }
    return -1L;
  }

  public final boolean hasNextPage() {
    // False for NO_PAGES and for any token where StringUtil.d holds.
    return !StringUtil.d(nextPageToken) && !ObjectUtils.equal(nextPageToken, NO_PAGES);
  }

  public final Map<String, Object> saveState() {
    Map<String, Object> state = new HashMap<>();
    // The wrapper list object itself is stored, not a copy.
    state.put(KEY_WRAPPER_ITEMS, wrapperItems);
    state.put(KEY_SELECTION, selectedPosition);
    state.put(KEY_NEXT_PAGE_TOKEN, nextPageToken);
    return state;
  }

  @SuppressWarnings("unchecked")
  public final void restoreState(Map<String, Object> state) {
    if (state == null) {
      return;
    }
    ItemWrapperList<T> savedWrapperItems = (ItemWrapperList<T>) state.get(KEY_WRAPPER_ITEMS);
    // A fresh wrapper list is created from the saved items, or from null when none were saved.
    this.wrapperItems = createWrapperList(
      savedWrapperItems != null
        ? hzi.q(savedWrapperItems.items) : null);
    Integer tempInt = (Integer) state.get(KEY_SELECTION);
    // A missing selection restores as -1.
    selectedPosition = tempInt != null ? tempInt : -1;
    // The token is restored as stored and may be null.
    this.nextPageToken = (String) state.get(KEY_NEXT_PAGE_TOKEN);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The loading row has nothing to bind.
    if (getItemViewType(position) != IMPROV_VIEW_TYPE_LOADING) {
      ((BaseItemViewHolder<T>) holder).bind((T) wrapperItems.getItem(position));
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // Position by position, a row is the loading type when it equals loadingItem, even if the
    // items list holds other equal items.
    boolean isLoading = ObjectUtils.equal(
      wrapperItems.getItem(position), loadingItem);
    return isLoading ? IMPROV_VIEW_TYPE_LOADING : IMPROV_VIEW_TYPE_DEFAULT;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == IMPROV_VIEW_TYPE_LOADING) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View loadingView = inflater.inflate(R.layout.item_loading_indicator, parent, false);
      return new LoadingViewHolder(loadingView);
    }
    return createItemViewHolder(parent);
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Loading rows are not BaseItemViewHolders and need no cleanup.
    if (holder instanceof BaseItemViewHolder) {
      ((BaseItemViewHolder<?>) holder).recycle();
    }
  }

  protected abstract BaseItemViewHolder<T> createItemViewHolder(ViewGroup parent);

  protected abstract ItemWrapperList createWrapperList(
      List<T> entries);

  protected abstract T createLoadingItem();

  @Override
  public final List getItemsAt(List positions) {
    throw new NullPointerException();
  }

  private static final int IMPROV_VIEW_TYPE_DEFAULT = 1010;
  private static final int IMPROV_VIEW_TYPE_LOADING = 1011;
}
