package unnamed;

/** Told when a paged list's loaded items change or new ones are appended. */
public abstract class AdapterDataObserverBase {
    public abstract void onItemRangeChanged(int positionStart, int itemCount);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);
}
