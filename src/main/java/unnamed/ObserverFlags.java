package unnamed;

/** Whether device contact changes are observed. */
public final class ObserverFlags {
    public static boolean isContactsObserverEnabled() {
        return true;
    }

    private ObserverFlags() {
    }
}
