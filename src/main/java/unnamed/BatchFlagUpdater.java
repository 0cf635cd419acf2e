/*
 * Sets the pendingDeletion flag on file records and saves them through the file DAO.
 * BatchFlagCallable sets the flag and BatchSubscriber clears it.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Iterator;
import java.util.List;

public final class BatchFlagUpdater {
    public final CredentialsManager store;
    public final GalleryDatabase database;

    public BatchFlagUpdater(CredentialsManager store, GalleryDatabase database) {
        this.store = store;
        this.database = database;
    }

    /**
     * Every record is changed in memory first, then all are written in one updateAll call. An
     * empty list still reaches updateAll.
     */
    public final void setFlags(List<FileRecord> list, boolean pendingDeletion) {
        Iterator<FileRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().pendingDeletion = pendingDeletion;
        }
        this.database.getFileDao().updateAll(list); // runs the UPDATE adapter
    }
}
