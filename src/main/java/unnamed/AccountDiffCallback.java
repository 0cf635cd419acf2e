/*
 * Compares two account lists for a list diff. Items count as the same when their account ids are
 * equal. Their contents count as the same only when both the image and the display info match.
 * Both lists are held by reference and read while the diff runs.
 */
package unnamed;

import java.util.List;

/** Diff callback that compares accounts by id, then by image and display data. */
final class AccountDiffCallback extends DiffUtilCallback {
  final List oldItems;
  final List newItems;

  public AccountDiffCallback(List list, List list1) {
    oldItems = list;
    newItems = list1;
  }

  @Override
  public final int getOldListSize() {
    return oldItems.size();
  }

  @Override
  public final int getNewListSize() {
    return newItems.size();
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // equals is called on the old item's id, so a null id there would throw NullPointerException.
    return AccountImageConfig.getAccountId(oldItems.get(oldItemPosition))
        .equals(AccountImageConfig.getAccountId(newItems.get(newItemPosition)));
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldItems.get(oldItemPosition);
    Object newItem = newItems.get(newItemPosition);
    Object image = AccountImageConfig.getImage(oldItem);
    Object newImage = AccountImageConfig.getImage(newItem);

    // The image is checked first. A mismatch returns without reading the display info.
    if (!ObjectUtils.equal(image, newImage)) {
      return false;
    }

    Object displayInfo = AccountImageConfig.getDisplayInfo(oldItem);
    Object newDisplayInfo = AccountImageConfig.getDisplayInfo(newItem);

    return ObjectUtils.equal(displayInfo, newDisplayInfo);
  }
}
