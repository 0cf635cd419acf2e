package unnamed;

/** The name the activities give {@link FragmentTransaction}. */
public final class fd extends FragmentTransaction {
    fd(FragmentManager manager) {
        super(manager);
    }
}
