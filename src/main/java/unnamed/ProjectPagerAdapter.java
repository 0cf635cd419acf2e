/*
 * Provides the three project tabs of AccountTabsFragment: position 0 is recent, 1 is owned and 2
 * is shared, each page a new ProjectListFragment from newInstance. Titles follow the same
 * positions, and both methods throw IllegalArgumentException for any other position.
 */
package unnamed;

final class ProjectPagerAdapter extends PagerAdapterBase {
    final AccountTabsFragment fragment;

    public ProjectPagerAdapter(AccountTabsFragment accountTabsFragment, FragmentManager2 fragmentManager2) {
        super(fragmentManager2);
        this.fragment = accountTabsFragment;
    }

    @Override
    public final ActivityFragment createPage(int position) {
        switch (position) {
            default: {
                // Position 3 throws with the message "Illegal page position - 3".
                throw new IllegalArgumentException(new StringBuilder(35).append("Illegal page position - ").append(position).toString());
            }
            case 0: {
                return ProjectListFragment.newInstance(ProjectType.RECENT);
            }
            case 1: {
                return ProjectListFragment.newInstance(ProjectType.OWNED);
            }
            // Case 2 leaves the switch and reaches the shared return below.
            case 2: 
        }
        return ProjectListFragment.newInstance(ProjectType.SHARED);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            default: {
                throw new IllegalArgumentException(new StringBuilder(35).append("Illegal page position - ").append(position).toString());
            }
            case 0: {
                return this.fragment.getString(R.string.tab_recent);
            }
            case 1: {
                return this.fragment.getString(R.string.tab_owned);
            }
            case 2: 
        }
        return this.fragment.getString(R.string.tab_shared);
    }

    /**
     * Must equal the number of positions that createPage and getPageTitle accept.
     */
    @Override
    public final int getCount() {
        return 3;
    }
}
