package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Told of a pager's page changes: scroll offsets, the selected page and the scroll state. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
