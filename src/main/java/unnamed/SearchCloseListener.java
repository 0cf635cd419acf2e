/*
 * Clears the query text without submitting it. Returning true keeps the SearchView from applying
 * its default close behavior.
 */
package unnamed;

import android.support.v7.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {
    final SearchView searchView;

    public SearchCloseListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onClose() {
        searchView.setQuery("", false);
        return true;
    }
}
