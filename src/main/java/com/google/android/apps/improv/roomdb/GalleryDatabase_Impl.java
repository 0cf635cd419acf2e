/*
 * Implements GalleryDatabase. Each of the eleven DAO getters builds its DAO on the first call and
 * caches it in a volatile field, using double-checked locking on the database instance. The
 * remaining overrides give AppDatabase what it needs: an open helper built from the DatabaseConfig
 * with a GalleryDatabaseDelegate, an invalidation tracker over nine table names, and a
 * type-converter map that is empty for every DAO. clearAllTables deletes all rows from those nine
 * tables in one transaction and then checkpoints and compacts the database.
 */
package com.google.android.apps.improv.roomdb;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ady;
import unnamed.OpenHelperCallback;
import unnamed.OpenHelperConfigBuilder;
import unnamed.OpenHelperConfig;
import unnamed.ResourceHandle;
import unnamed.DatabaseConfig;
import unnamed.TableInvalidationTracker;
import unnamed.GalleryDatabaseDelegate;
import unnamed.CollaboratorDao;
import unnamed.CollaboratorDaoImpl;
import unnamed.VersionFilesLoader;
import unnamed.ReplyLoader;
import unnamed.CommentDaoBase;
import unnamed.CommentDaoImpl;
import unnamed.ReplyDaoBase;
import unnamed.ReplyDaoImpl;
import unnamed.FileDao;
import unnamed.FileDaoImpl;
import unnamed.InspectLayerDao;
import unnamed.InspectLayerDaoImpl;
import unnamed.LinkDao;
import unnamed.LinkDaoImpl;
import unnamed.ProjectDao;
import unnamed.ProjectDaoImpl;
import unnamed.FlowDaoBase;
import unnamed.FlowDaoImpl;
import unnamed.VersionDao;
import unnamed.VersionDaoImpl;
import unnamed.ListenerRegistry;

public final class GalleryDatabase_Impl extends GalleryDatabase {
    /**
     * Cached DAOs, each null until its getter first runs; volatile so that the unlocked read in a
     * getter sees an instance that another thread has fully published.
     */
    private volatile ProjectDao _projectDao;
    private volatile VersionDao _versionDao;
    private volatile FileDao _fileDao;
    private volatile VersionFilesLoader _linkDao;
    private volatile LinkDao _collaboratorDao;
    private volatile CollaboratorDao _flowDao;
    private volatile FlowDaoBase _commentDao;
    private volatile CommentDaoBase _replyDao;
    private volatile ReplyDaoBase _inspectLayerDao;
    private volatile ReplyLoader _snapshotDao;
    private volatile InspectLayerDao _metadataDao;

    /**
     * The fast path returns the cached DAO without locking; otherwise the field is checked again
     * under the lock on this, so two racing threads still create only one CommentDaoImpl. All
     * getters share this same lock.
     */
    @Override
    public final CommentDaoBase getReplyDao() {
        if (this._replyDao != null) {
            return this._replyDao;
        } else {
            synchronized (this) {
                if (this._replyDao == null) {
                    this._replyDao = new CommentDaoImpl(this);
                }
                return this._replyDao;
            }
        }
    }

    /**
     * Same pattern as getReplyDao; it builds a ReplyDaoImpl.
     */
    @Override
    public final ReplyDaoBase getInspectLayerDao() {
        if (this._inspectLayerDao != null) {
            return this._inspectLayerDao;
        } else {
            synchronized (this) {
                if (this._inspectLayerDao == null) {
                    this._inspectLayerDao = new ReplyDaoImpl(this);
                }
                return this._inspectLayerDao;
            }
        }
    }

    /**
     * Same pattern; it builds a ReplyLoader directly, with no separate Impl class.
     */
    @Override
    public final ReplyLoader getSnapshotDao() {
        if (this._snapshotDao != null) {
            return this._snapshotDao;
        } else {
            synchronized (this) {
                if (this._snapshotDao == null) {
                    this._snapshotDao = new ReplyLoader(this);
                }
                return this._snapshotDao;
            }
        }
    }

    /**
     * Same pattern; it builds an InspectLayerDaoImpl.
     */
    @Override
    public final InspectLayerDao getMetadataDao() {
        if (this._metadataDao != null) {
            return this._metadataDao;
        } else {
            synchronized (this) {
                if (this._metadataDao == null) {
                    this._metadataDao = new InspectLayerDaoImpl(this);
                }
                return this._metadataDao;
            }
        }
    }

    @Override // unnamed.AppDatabase
    protected final ResourceHandle createOpenHelper(DatabaseConfig config) {
        // The delegate and two fixed strings are handed to the callback together with the config,
        // and the strings pass through here unchanged.
        GalleryDatabaseDelegate delegate = new GalleryDatabaseDelegate(this);
        OpenHelperCallback callback = new OpenHelperCallback(config, delegate, "3b043e0e372f4c1070d872cb5e65fb19", "4c9fa267f1baa5a89b15822318c7645e");
        // Only the context, name and callback come from the config onto the builder; the built
        // configuration goes to ListenerRegistry.createHelper.
        OpenHelperConfigBuilder builder = OpenHelperConfig.builder(config.context);
        builder.name = config.name;
        builder.callback = callback;
        return ListenerRegistry.createHelper(builder.build());
    }

    @Override // unnamed.AppDatabase
    protected final TableInvalidationTracker createInvalidationTracker() {
        // Both maps are passed empty with initial capacity 0, and the tracker watches exactly the
        // nine tables that clearAllTables empties.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new TableInvalidationTracker(this, hashMap, hashMap2, new String[]{"Projects", "Versions", "Files", "Links", "Collaborators", "Flows", "Comments", "Replies", "InspectLayers"});
    }

    @Override // unnamed.AppDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A raw HashMap in which every one of the eleven DAO types maps to an empty list, so none
        // of them lists a required converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ProjectDao.class, Collections.emptyList());
        hashMap.put(VersionDao.class, Collections.emptyList());
        hashMap.put(FileDao.class, Collections.emptyList());
        hashMap.put(VersionFilesLoader.class, Collections.emptyList());
        hashMap.put(LinkDao.class, Collections.emptyList());
        hashMap.put(CollaboratorDao.class, Collections.emptyList());
        hashMap.put(FlowDaoBase.class, Collections.emptyList());
        hashMap.put(CommentDaoBase.class, Collections.emptyList());
        hashMap.put(ReplyDaoBase.class, Collections.emptyList());
        hashMap.put(ReplyLoader.class, Collections.emptyList());
        hashMap.put(InspectLayerDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        GalleryDatabase.assertNotMainThread();
        // The writable database handle is taken before the transaction opens, because the finally
        // block below still needs it after endTransaction.
        ady database = openHelper.getWritableDatabase();
        try {
            super.beginTransaction();
            // SQLite defers foreign key checks until the transaction commits, so the order of the
            // DELETEs below cannot fail on references between these tables partway through.
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            database.execSQL("DELETE FROM `Projects`");
            database.execSQL("DELETE FROM `Versions`");
            database.execSQL("DELETE FROM `Files`");
            database.execSQL("DELETE FROM `Links`");
            database.execSQL("DELETE FROM `Collaborators`");
            database.execSQL("DELETE FROM `Flows`");
            database.execSQL("DELETE FROM `Comments`");
            database.execSQL("DELETE FROM `Replies`");
            database.execSQL("DELETE FROM `InspectLayers`");
            // Reached only after all nine deletes succeed; if one throws, the finally block still
            // ends the transaction without this call having been made.
            super.setTransactionSuccessful();
        } finally {
            endTransaction();
            // A FULL WAL checkpoint writes committed pages back into the main database file; the
            // cursor is closed at once because only the side effect is wanted.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped while one is
            // still open on this connection.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * Same locking pattern; it builds a ProjectDaoImpl.
     */
    @Override
    public final ProjectDao getProjectDao() {
        if (this._projectDao != null) {
            return this._projectDao;
        } else {
            synchronized (this) {
                if (this._projectDao == null) {
                    this._projectDao = new ProjectDaoImpl(this);
                }
                return this._projectDao;
            }
        }
    }

    /**
     * Same pattern; it builds a VersionDaoImpl.
     */
    @Override
    public final VersionDao getVersionDao() {
        if (this._versionDao != null) {
            return this._versionDao;
        } else {
            synchronized (this) {
                if (this._versionDao == null) {
                    this._versionDao = new VersionDaoImpl(this);
                }
                return this._versionDao;
            }
        }
    }

    /**
     * Same pattern; it builds a FileDaoImpl.
     */
    @Override
    public final FileDao getFileDao() {
        if (this._fileDao != null) {
            return this._fileDao;
        } else {
            synchronized (this) {
                if (this._fileDao == null) {
                    this._fileDao = new FileDaoImpl(this);
                }
                return this._fileDao;
            }
        }
    }

    /**
     * Same pattern; it builds a VersionFilesLoader directly.
     */
    @Override
    public final VersionFilesLoader getLinkDao() {
        if (this._linkDao != null) {
            return this._linkDao;
        } else {
            synchronized (this) {
                if (this._linkDao == null) {
                    this._linkDao = new VersionFilesLoader(this);
                }
                return this._linkDao;
            }
        }
    }

    /**
     * Same pattern; it builds a LinkDaoImpl.
     */
    @Override
    public final LinkDao getCollaboratorDao() {
        if (this._collaboratorDao != null) {
            return this._collaboratorDao;
        } else {
            synchronized (this) {
                if (this._collaboratorDao == null) {
                    this._collaboratorDao = new LinkDaoImpl(this);
                }
                return this._collaboratorDao;
            }
        }
    }

    /**
     * Same pattern; it builds a CollaboratorDaoImpl.
     */
    @Override
    public final CollaboratorDao getFlowDao() {
        if (this._flowDao != null) {
            return this._flowDao;
        } else {
            synchronized (this) {
                if (this._flowDao == null) {
                    this._flowDao = new CollaboratorDaoImpl(this);
                }
                return this._flowDao;
            }
        }
    }

    /**
     * Same pattern; it builds a FlowDaoImpl.
     */
    @Override
    public final FlowDaoBase getCommentDao() {
        if (this._commentDao != null) {
            return this._commentDao;
        } else {
            synchronized (this) {
                if (this._commentDao == null) {
                    this._commentDao = new FlowDaoImpl(this);
                }
                return this._commentDao;
            }
        }
    }
}
