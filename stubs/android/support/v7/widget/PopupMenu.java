// Stand-in for the support library's PopupMenu: the framework PopupMenu inflates, shows and
// reports clicks on the menu anchored to a view.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
