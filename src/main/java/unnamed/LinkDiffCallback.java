/*
 * Diffing rules for Link items: two entries are the same item when their linkName values match,
 * and unchanged only when the whole Link objects are equal.
 */
package unnamed;

final class LinkDiffCallback extends DiffCallback2 {
  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    Link oldLink = (Link) oldItem;
    Link newLink = (Link) newItem;
    return ObjectUtils.equal(oldLink.linkName, newLink.linkName);
  }

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    Link oldLink = (Link) oldItem;
    Link newLink = (Link) newItem;
    return ObjectUtils.equal(oldLink, newLink);
  }

  public LinkDiffCallback() {}
}
