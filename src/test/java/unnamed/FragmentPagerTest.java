/*
 * Puts a ViewPager in PagerHost with an adapter of four Page fragments, and records each page as
 * the adapter creates it. It checks how many pages are attached as the current item moves, and
 * that only the current page is flagged userVisible.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A pager of fragment pages keeps the shown page and its neighbours added, and only those. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPagerTest {

    public static class PagerHost extends HostActivity {
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            pager.setId(0x7f0b1235);
            setContentView(pager);
        }
    }

    public static class Page extends ActivityFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void pagesAroundTheCurrentOneAreAddedAndShown() {
        PagerHost host = Robolectric.buildActivity(PagerHost.class).setup().get();
        List<Page> made = new ArrayList<>();
        // made grows in creation order, so made.get(i) is page i only because pages are created in
        // position order here.
        host.pager.setAdapter(new PagerAdapterBase(host.cm()) {
            @Override
            public ActivityFragment createPage(int position) {
                Page page = new Page();
                made.add(page);
                return page;
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        ShadowLooper.idleMainLooper();
        // At item 0 only pages 0 and 1 exist, since page 0 has no left neighbour.
        assertEquals(2, host.pager.getChildCount());
        assertTrue(made.get(0).userVisible);
        assertFalse(made.get(1).userVisible);

        // false jumps to the page without a smooth scroll, so one idle of the main looper settles
        // the pager.
        host.pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // Pages 1 to 3 are in; page 0 is gone.
        assertEquals(3, host.pager.getChildCount());
        // Page 0 is no longer next to item 2, so its fragment has been removed from the fragment
        // list, not just hidden.
        assertFalse(host.cm().getFragments().contains(made.get(0)));
        assertTrue(made.get(2).userVisible);
        assertFalse(made.get(1).userVisible);
    }
}
