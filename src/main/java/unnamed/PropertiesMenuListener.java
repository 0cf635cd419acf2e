/*
 * Menu click listener with two modes. Mode 0 opens a prototype screen for the current file's first
 * cached flow, and mode 1 opens the inspect view.
 */
package unnamed;

import android.view.MenuItem;

import java.util.List;

final class PropertiesMenuListener implements MenuItem.OnMenuItemClickListener {
    private final int mode;
    private final FilesViewerFragment owner;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (this.mode == 0) {
            FilesViewerFragment fragment = this.owner;
            // Inspect state is reset before any lookup, even when no flow is found and the click
            // returns false.
            fragment.resetInspectState();
            FileRecord currentFile = fragment.pagerAdapter.currentFile();
            if (currentFile != null) {
                String fileName = currentFile.fileName;
                // dataCache files flows under page file names, and ViewerObserver mode 3 fills it.
                // The first flow under this name is used.
                List set = fragment.dataCache.get(fileName);
                if (set != null && !set.isEmpty()) {
                    Flow flow = (Flow) set.iterator().next();
                    FragmentTransaction transaction = fragment.getParentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, PrototypeFragment.newInstance(fragment.project, fragment.file, flow, fileName), PrototypeFragment.class.getSimpleName());
                    // Adding the transaction to the back stack lets back navigation return to this
                    // viewer.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return true;
                }
            }
            return false;
        }
        this.owner.showInspectView();
        return true;
    }

    public PropertiesMenuListener(FilesViewerFragment owner) {
        this.mode = 0;
        this.owner = owner;
    }

    /**
     * The byte array only selects mode 1, and its contents are never read.
     */
    public PropertiesMenuListener(FilesViewerFragment owner, byte[] bArr) {
        this.mode = 1;
        this.owner = owner;
    }
}
