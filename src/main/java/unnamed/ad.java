package unnamed;

/** Makes the view model of a class when its owner's store has none yet. */
public interface ad {
    <T extends ac> T a(Class<T> modelClass);
}
