/*
 * Treats two VersionWithFiles entries as the same item when their version names are equal, and as
 * unchanged only when the whole objects are equal.
 */
package unnamed;

final class ItemDiffCallback extends DiffCallback2 {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ObjectUtils.equal(((VersionWithFiles) oldItem).getVersionName(), ((VersionWithFiles) newItem).getVersionName());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ObjectUtils.equal(((VersionWithFiles) oldItem), ((VersionWithFiles) newItem));
    }
}
