package unnamed;

/** Tells a list differ whether two items are the same item, and whether it looks the same. */
public abstract class DiffCallback2<T> {
    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
