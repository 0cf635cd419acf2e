/*
 * Declares the database as an AppDatabase subclass with eleven abstract DAO getters, which
 * GalleryDatabase_Impl implements. Each getter's return type, not its name, decides which DAO a
 * caller receives: getLinkDao returns a VersionFilesLoader, and getMetadataDao returns an
 * InspectLayerDao.
 */
package com.google.android.apps.improv.roomdb;

import unnamed.AppDatabase;
import unnamed.CollaboratorDao;
import unnamed.VersionFilesLoader;
import unnamed.ReplyLoader;
import unnamed.CommentDaoBase;
import unnamed.ReplyDaoBase;
import unnamed.FileDao;
import unnamed.InspectLayerDao;
import unnamed.LinkDao;
import unnamed.ProjectDao;
import unnamed.FlowDaoBase;
import unnamed.VersionDao;

public abstract class GalleryDatabase extends AppDatabase {

    public abstract ProjectDao getProjectDao();

    public abstract VersionDao getVersionDao();

    public abstract FileDao getFileDao();

    public abstract VersionFilesLoader getLinkDao();

    public abstract LinkDao getCollaboratorDao();

    public abstract CollaboratorDao getFlowDao();

    public abstract FlowDaoBase getCommentDao();

    public abstract CommentDaoBase getReplyDao();

    public abstract ReplyDaoBase getInspectLayerDao();

    public abstract ReplyLoader getSnapshotDao();

    public abstract InspectLayerDao getMetadataDao();
}
