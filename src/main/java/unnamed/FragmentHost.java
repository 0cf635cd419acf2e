package unnamed;

/** A screen listing projects, told by the project broadcast receiver to reload its list. */
public interface FragmentHost {
    void onRefresh();

    default void refreshProjects() {
        onRefresh();
    }
}
