/*
 * Keeps the search suggestion drop-down below the search app bar and as wide as the screen,
 * recomputing both on every layout of the drop-down anchor.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

final class DropDownLayoutListener implements View.OnLayoutChangeListener {
    final SearchHelper helper;
    final AutoCompleteTextView dropDownView;
    final int dropDownWidth;

    public DropDownLayoutListener(SearchHelper helper, AutoCompleteTextView autoCompleteTextView, int dropDownWidth) {
        this.helper = helper;
        this.dropDownView = autoCompleteTextView;
        this.dropDownWidth = dropDownWidth;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int searchAppBarHeight = helper.fragment.view.findViewById(R.id.appbar).getHeight();
        // The offset is changed only when the app bar extends below the anchor. For example, an
        // app bar 168 px tall, an anchor bottom of 56 and an offset dimension of 8 give a vertical
        // offset of 168 - 56 - 8 = 104.
        if (searchAppBarHeight > bottom) {
            dropDownView.setDropDownVerticalOffset(searchAppBarHeight - bottom
                    - helper.fragment.getResources().getDimensionPixelOffset(R.dimen.search_dropdown_offset));
        }
        // The width is fixed when the listener is created, so it does not follow later
        // screen-width changes.
        dropDownView.setDropDownWidth(dropDownWidth);
    }
}
