package unnamed;

/** Told when a carousel settles on an item. */
public interface CarouselSelectionListener {
    void onUpdate();
}
