package unnamed;

/** Something that holds a payload's items (feature flags). */
public interface ItemHolder {
}
