/*
 * Base fragment holding the tab layout, root view and view pager that subclasses assign. On start
 * it logs impressions for the root view and, when tagged, the pager. When the user begins dragging
 * a page, it expands the app bar. On view destruction it drops all three references.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TabbedPagerFragment extends BaseProjectFragment implements PageChangeListener {

  static {
    TabbedPagerFragment.class.getSimpleName();
  }

  public TabLayout tabLayout;

  public View rootView;

  public ViewPager viewPager;

  @Override
  public void onStart() {
    super.onStart();
    visualElementLogger.logImpression(rootView);
    // The pager's impression is logged only when it carries a visual-element tag.
    if (AccessibilityHelper.getVisualElementTag(viewPager) != null) {
      visualElementLogger.logImpression(viewPager);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Acts only at the start of a drag, and needs both the toolbar and the root view to exist.
    if (state == ViewPager.SCROLL_STATE_DRAGGING && toolbar != null && rootView != null) {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar);
      ActionBarTitleHelper.setAppBarExpanded(appBarLayout, true, true);
    }
  }

  /**
   * Empty hooks that subclasses override; AccountTabsFragment overrides onPageSelected.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset) {
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the destroyed view tree is not kept alive until the next onCreateView.
    tabLayout = null;
    rootView = null;
    viewPager = null;
  }
}
