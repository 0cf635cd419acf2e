package unnamed;

/**
 * Told of what the user does with a recipient chip. ChipViewController only holds it; it declares
 * no callbacks yet, as nothing in the app calls one.
 */
public interface ChipListener {
}
