/*
 * Copies an anchor's connection, margin, strength and type into plain fields and keeps the anchor
 * itself too.
 */
package unnamed;

final class SavedState {

    public SavedState(Anchor anchor) {

        state = anchor;
        pending = anchor.connection;
        size = anchor.getMargin();
        height = anchor.strength;
        width = anchor.type;
    }

    public int size;
    public int height;
    public int width;

    public Anchor state;
    public Anchor pending;
}
