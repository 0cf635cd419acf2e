package unnamed;

import android.view.View;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A simple click listener which moves the provided switcher to its next view when clicked.
 */
final class SwitcherClickListener implements View.OnClickListener {

    /**
     * The UI element whose state is changed when the click is handled.
     */
    private final EditTextSwitcher switcher;

    /**
     * Read for the selection and action-mode state and for the root view.
     */
    private final BaseProjectFragment fragment;

    /**
     * Constructs a new instance of the SwitcherClickListener.
     *
     * @param fragment The fragment owning the switcher
     * @param switcher The switcher whose state will change as a result of handling the click
     */
    public SwitcherClickListener(BaseProjectFragment fragment, EditTextSwitcher switcher) {
        this.fragment = fragment;
        this.switcher = switcher;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored unless selection is active and there is either no action mode or one
        // of type 1.
        if (fragment.selectionActive
                && (fragment.actionMode == null
                || fragment.actionModeType == 1)) {
            // Expand the app bar when the title switcher is clicked.
            if (switcher.getId() == BaseProjectFragment.titleSwitcherId && fragment.fragmentView != null) {
                AppBarLayout layout = fragment.fragmentView.findViewById(R.id.app_bar_layout);
                ActionBarTitleHelper.setAppBarExpanded(layout, true, true);
            }

            // Advances the switcher whether or not the app bar was expanded.
            switcher.showNext();
        }
    }
}
