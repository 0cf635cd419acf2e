package unnamed;

/** The name most callers give {@link FragmentManager}. */
public final class FragmentManager2 extends FragmentManager {
    FragmentManager2(FragmentHostActivity activity, ActivityFragment parent) {
        super(activity, parent);
    }
}
