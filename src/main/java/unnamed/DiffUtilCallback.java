package unnamed;

/** Describes an old and a new list to DiffUtil by size and by comparing positions. */
public abstract class DiffUtilCallback {
    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
}
