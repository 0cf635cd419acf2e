/*
 * Undoes a move by passing the same file list back to moveFiles with false, the opposite of the
 * flag deleteItems uses.
 */
package unnamed;

import android.view.View;

import java.util.List;

final class UndoDeleteClickListener implements View.OnClickListener {
    private final CollectionHomeFragment fragment;
    
    private final List files;

    @Override
    public final void onClick(View view) {
        this.fragment.moveFiles(this.files, false);
    }

    public UndoDeleteClickListener(CollectionHomeFragment fragment, List list) {
        this.fragment = fragment;
        this.files = list;
    }
}
