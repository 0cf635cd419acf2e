package unnamed;

/**
 * Refreshes the adapter when items of the paged list change or are inserted
 */
final class PagedListObserver extends AdapterDataObserverBase {
  final PagedListPagerAdapter adapter;

  /**
   * Range bounds are ignored; any change or insertion refreshes the whole adapter.
   */
  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount) {
    this.adapter.refresh();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    this.adapter.refresh();
  }

  public PagedListObserver(PagedListPagerAdapter adapter) {
    this.adapter = adapter;
  }
}
