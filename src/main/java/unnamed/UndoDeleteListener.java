package unnamed;

import android.view.View;

import java.util.List;

/**
 * Snackbar action that undoes a collection delete by handing the same list back to loadLinkCards
 * with false, the opposite flag from the delete path.
 */
final class UndoDeleteListener implements View.OnClickListener {
    private final ProjectHomeFragment owner;
    private final List collections;

    @Override
    public void onClick(View view) {
        this.owner.loadLinkCards(this.collections, false);
    }

    public UndoDeleteListener(ProjectHomeFragment owner, List collections) {
        this.owner = owner;
        this.collections = collections;
    }
}
