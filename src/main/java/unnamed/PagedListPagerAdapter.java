package unnamed;

import android.view.ViewGroup;

import java.util.Locale;

/**
 * Pager adapter that tracks an entire paged list
 */
public abstract class PagedListPagerAdapter<T> extends PagerAdapterBase {
  private static final String TAG = PagedListPagerAdapter.class.getSimpleName();

  public PagedList<T> pagedList;

  public PagedListPagerAdapter(FragmentManager2 fragManager) {
    super(fragManager);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Loads only positions the list already covers. A null list or an out-of-range position skips
    // loading, but the page is still created.
    if (this.pagedList != null && this.pagedList.size() > position) {
      this.pagedList.loadAround(position);
    }

    return super.instantiateItem(container, position);
  }

  @Override
  public final int getCount() {
    if (this.pagedList != null) {
      return this.pagedList.size();
    } else {
      return 0;
    }
  }

  /** Updates the paged list and triggers a refresh */
  public final void setPagedList(PagedList<T> newPagedList) {
    // Unregister from the old list first, so its updates stop refreshing this adapter.
    if (this.pagedList != null) {
      this.pagedList.removeWeakCallback(this.observer);
    }

    this.pagedList = newPagedList;

    if (this.pagedList != null) {
      this.pagedList.addWeakCallback(null, this.observer);
    }

    // Refreshes even when the new list is null, so the count drops to zero.
    refresh();
  }

  /**
   * Retrieves an item from the paged list
   *
   * @return pagedItem the item from the paged list at position or null if no item exists at position
   */
  public final T getItem(int position) {
    T pagedItem = null;
    if (this.pagedList != null && position >= 0 && position < this.pagedList.size()) {
      pagedItem = this.pagedList.get(position);
    } else {
      // A null list or a negative or out-of-range position returns null.
      String.format(
          Locale.ENGLISH,
          "Returning null for the paged list submitted item at %d. List=%s, listSize=%d",
          position,
          this.pagedList,
          this.pagedList != null ? this.pagedList.size() : -1);
    }

    return pagedItem;
  }

  // Refreshes this adapter when the paged list changes
  private final PagedListObserver observer = new PagedListObserver(this);
}
