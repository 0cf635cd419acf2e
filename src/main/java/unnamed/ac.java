package unnamed;

/** A view model: state of a screen kept in its owner's store for as long as the owner lives. */
public abstract class ac {
}
