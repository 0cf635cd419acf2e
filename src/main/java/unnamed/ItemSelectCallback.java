/*
 * Applies the result of updating a collection entry: success stores the returned file on the
 * fragment, and failure puts back the entry captured at construction, resets the title field to
 * that entry's title and reports the error.
 */
package unnamed;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

final class ItemSelectCallback implements Callback3 {
    private final CollectionHomeFragment fragment;
    
    private final EntryMessage collection;

    @Override
    public final void onChanged(Object obj) {
        CollectionHomeFragment fragment = this.fragment;
        EntryMessage collection = this.collection;
        Resource2 resource1 = (Resource2) obj;
        ViewerVersion viewerVersion = ViewerVersion.CURRENT_VERSION;
        // Status 1 reaches case 0 and status 2 reaches case 1; any other status changes nothing.
        switch (resource1.status - 1) {
            case 0:
                fragment.file.setFile(((VersionWithFiles) resource1.data).getFile());
                fragment.noOp();
                return;
            case 1:
                fragment.file.setFile(collection);
                // The switcher lookup can return null, in which case only the entry is restored
                // and the error reported.
                EditTextSwitcher editTextSwitcher = fragment.findTextSwitcher(R.id.collection_title);
                if (editTextSwitcher != null) {
                    editTextSwitcher.setText(collection.title);
                }
                fragment.onUpdateError(resource1.error);
                return;
            default:
                return;
        }
    }

    public ItemSelectCallback(CollectionHomeFragment fragment, EntryMessage collection) {
        this.fragment = fragment;
        this.collection = collection;
    }
}
