/*
 * Diff callback over two lists that uses equality both for item identity and for contents. The
 * constructor takes the new list first and the old list second.
 */
package unnamed;

import java.util.List;

public final class ListDiffCallback<T> extends DiffUtilCallback {

  private final List<T> oldList;
  private final List<T> newList;

  public ListDiffCallback(List<T> newList, List<T> oldList) {
    this.newList = newList;
    this.oldList = oldList;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return ObjectUtils.equal(
        oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return ObjectUtils.equal(
        oldList.get(oldItemPosition), newList.get(newItemPosition));
  }
}
