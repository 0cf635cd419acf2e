// Stand-in for the support library's SearchView, built on the framework SearchView. The support
// library's inner views carry the app's own ids (search_edit_frame, search_src_text,
// search_close_btn), so the framework's inner views are given those ids here.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class SearchView extends android.widget.SearchView {
    private static final String[] INNER_IDS = {"search_edit_frame", "search_src_text", "search_close_btn"};

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoCompleteTextView text = findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        View anchor = text == null ? null : findViewById(text.getDropDownAnchor());
        for (String name : INNER_IDS) {
            View inner = findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (inner != null && id != 0) {
                inner.setId(id);
            }
        }
        if (anchor != null) {
            // The drop-down finds its anchor by id, which may just have changed.
            text.setDropDownAnchor(anchor.getId());
        }
    }
}
