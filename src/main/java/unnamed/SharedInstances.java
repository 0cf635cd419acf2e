package unnamed;

/** A set of instances that one owner shares out; ServiceFactory3 kind 6 makes a fresh one per call. */
public final class SharedInstances {
    private SharedInstances() {
    }

    public static SharedInstances newInstance() {
        return new SharedInstances();
    }
}
