/*
 * Flags versions for deletion. toItems pulls the VersionEntity out of each VersionWithFiles
 * through ListMapper and LayerComparator.TO_VERSION, and updateFlags sets pendingDeletion on those
 * entities and saves them.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Iterator;
import java.util.List;

public final class CommentFlagUpdater {
    public final CredentialsManager store;
    public final GalleryDatabase database;

    public CommentFlagUpdater(CredentialsManager store, GalleryDatabase database) {
        this.store = store;
        this.database = database;
    }

    public static List<VersionEntity> toItems(List<VersionWithFiles> list) {
        return ListMapper.map(list, LayerComparator.TO_VERSION);
    }

    /**
     * The entities are changed in memory before the single updateAll call. SetFlagCallable passes
     * true and PartitionSubscriber passes false.
     */
    public final void updateFlags(List<VersionWithFiles> list, boolean pendingDeletion) {
        List<VersionEntity> versions = CommentFlagUpdater.toItems(list);
        Iterator<VersionEntity> iterator = versions.iterator();
        while (iterator.hasNext()) {
            iterator.next().pendingDeletion = pendingDeletion;
        }
        // updateAll runs VersionUpdateAdapter (deleteAll runs the DELETE one).
        this.database.getVersionDao().updateAll(versions);
    }
}
