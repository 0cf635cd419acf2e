/*
 * Handles taps on suggestion rows. A row without a project blob is a recent query, so its text is
 * placed in the search view and submitted. A row with a blob is parsed back into a project and
 * passed to the fragment's onSave, as if that project had been chosen.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.SearchView;

final class SuggestionClickListener implements SearchView.OnSuggestionListener {
    final SearchHelper helper;

    public SuggestionClickListener(SearchHelper searchHelper) {
        helper = searchHelper;
    }

    @Override
    public final boolean onSuggestionSelect(int position) {
        // Returning false leaves selection by keyboard or trackball to the default handling.
        return false;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        helper.searchView.clearFocus();
        Cursor cursor = helper.searchView.getSuggestionsAdapter().getCursor();
        // The position comes from the drop-down, which shows this same cursor's rows.
        cursor.moveToPosition(position);
        byte[] projectBytes =
                cursor.getBlob(cursor.getColumnIndex("projectBlob"));
        // Recent-query rows store null in projectBlob; an empty array is treated the same way.
        if (projectBytes == null || projectBytes.length <= 0) {
            int projectNameIndex = cursor.getColumnIndex("projectName");
            // Passing true submits the text, which reaches QueryTextListener.onQueryTextSubmit.
            helper.searchView.setQuery(cursor.getString(projectNameIndex), true);
        } else {
            Project2 entity =
                    ProtoTransport.parseProto(projectBytes, Project2.DEFAULT_INSTANCE);
            ProjectBuilder builder = ProjectWrapper.newBuilder();
            builder.setProject(entity);
            // A null bundle is passed; onSave forwards it to the fragment's callbacks if they are
            // set.
            helper.fragment.onSave(builder.build(), (Bundle) null);
        }

        // Returning true replaces the SearchView's default click handling.
        return true;
    }
}
