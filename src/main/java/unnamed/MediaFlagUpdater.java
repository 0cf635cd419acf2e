/*
 * Sets pendingDeletion on projects and writes them through the project DAO's deletionAdapter
 * inside one transaction.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Iterator;
import java.util.List;

public final class MediaFlagUpdater {
    public final CredentialsManager store;
    public final GalleryDatabase database;

    public MediaFlagUpdater(CredentialsManager store, GalleryDatabase database) {
        this.store = store;
        this.database = database;
    }

    /**
     * The flag is set in memory on every project first. The adapter's handle call then runs in a
     * transaction that commits only if handle returns normally, and endTransaction always runs.
     * ItemFlagCallable sets the flag and ItemBatchSubscriber clears it.
     */
    public final void setFlags(List<Project> list, boolean pendingDeletion) {
        Iterator<Project> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().pendingDeletion = pendingDeletion;
        }
        ProjectDao projectDao = this.database.getProjectDao();
        ((ProjectDaoImpl)projectDao).database.assertNotSuspendingTransaction();
        ((ProjectDaoImpl)projectDao).database.beginTransaction();
        try {
            ((ProjectDaoImpl)projectDao).deletionAdapter.handle(list);
            ((ProjectDaoImpl)projectDao).database.setTransactionSuccessful();
            return;
        }
        finally {
            ((ProjectDaoImpl)projectDao).database.endTransaction();
        }
    }
}
