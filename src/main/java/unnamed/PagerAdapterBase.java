package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

/**
 * Pages that are fragments, added into the pager when it shows them and removed when it lets them
 * go. A removed page's saved state is kept and given to the page made again for its position.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
    private final FragmentManager2 fragments;
    private final ArrayList<ActivityFragment> pages = new ArrayList<>();
    private final ArrayList<Bundle> savedStates = new ArrayList<>();
    private FragmentTransaction pending;
    private ActivityFragment primary;

    protected PagerAdapterBase(FragmentManager2 fragments) {
        this.fragments = fragments;
    }

    /** Makes the fragment for the page at the position. */
    public abstract ActivityFragment createPage(int position);

    private FragmentTransaction transaction() {
        if (pending == null) {
            pending = fragments.beginTransaction();
        }
        return pending;
    }

    private static <T> void set(ArrayList<T> list, int position, T value) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < pages.size() && pages.get(position) != null) {
            return pages.get(position);
        }
        ActivityFragment page = createPage(position);
        if (position < savedStates.size() && savedStates.get(position) != null) {
            page.savedState = savedStates.get(position);
        }
        page.userVisible = false;
        set(pages, position, page);
        transaction().add(container.getId(), page, null);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ActivityFragment page = (ActivityFragment) object;
        set(savedStates, position, page.rootView != null ? page.saveState().getBundle("state") : null);
        set(pages, position, null);
        if (page == primary) {
            primary = null;
        }
        transaction().remove(page);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ActivityFragment page = (ActivityFragment) object;
        if (page != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            if (page != null) {
                page.setUserVisibleHint(true);
            }
            primary = page;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending != null) {
            // Taken first: a page resuming in this commit may update the pager again, and the
            // pages this one adds must not be added (and resumed) a second time.
            FragmentTransaction transaction = pending;
            pending = null;
            transaction.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ActivityFragment) object).rootView == view;
    }

    /** The removed pages' states under "states". */
    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        state.putParcelableArray("states", savedStates.toArray(new Bundle[0]));
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        savedStates.clear();
        Parcelable[] states = state == null ? null : ((Bundle) state).getParcelableArray("states");
        for (int i = 0; states != null && i < states.length; i++) {
            savedStates.add((Bundle) states[i]);
        }
    }

    /** Tells the pager the pages changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
