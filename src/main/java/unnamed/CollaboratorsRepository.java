/*
 * Keeps one project's collaborator list in step with the server and the database.
 * refreshCollaborators hands a loading Resource2 to resultObserver and fetches the list.
 * CollaboratorsObserver then stores it through saveCollaborators and reports success or failure.
 * projectName, repository and database must be set before a refresh.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CollaboratorsRepository implements Refreshable {

  CredentialsManager repository;
  GalleryDatabase database;
  public ExecutorService executor;
  public String projectName;
  public final x<Resource2<CollaboratorsList>> resultObserver =
    new x<Resource2<CollaboratorsList>>();

  /**
   * Replaces the project's stored collaborators with the given list inside one outer transaction.
   * An exception before setTransactionSuccessful leaves the old rows in place.
   */
  static void saveCollaborators(CollaboratorDao collaboratorDao, String project, CollaboratorsList collaboratorsList) {
    List collaborators = new ArrayList(collaboratorsList.collaborators.size());
    long now = System.currentTimeMillis();
    Iterator iterator = collaboratorsList.collaborators.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      Collaborator2 collaborator = (Collaborator2)iterator.next();
      Collaborator collaborator2 = new Collaborator(collaborator, project, now);
      // Each row gets a timestamp one millisecond after the previous, so ORDER BY timestamp keeps
      // list order; three entries saved at time 1000 get 1000, 1001 and 1002.
      now++;
      collaborators.add(collaborator2);
    }
    CollaboratorDao dao = collaboratorDao;
    CollaboratorDaoImpl daoImpl = (CollaboratorDaoImpl)dao;
    daoImpl.database.beginTransaction();
    try {
      // replace all stored collaborators of the project
      daoImpl.database.assertNotSuspendingTransaction();
      SqlStatement stmt = daoImpl.deleteByProjectQuery.acquire();
      int idx = 1;
      if (project == null) {
        stmt.bindNull(idx);
      } else {
        stmt.bindString(idx, project);
      }
      // The delete runs in a transaction nested inside the outer one begun above.
      daoImpl.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        daoImpl.database.setTransactionSuccessful();
      } finally {
        daoImpl.database.endTransaction();
        daoImpl.deleteByProjectQuery.release(stmt);
      }
      // An empty list leaves the project with no rows after the delete.
      if (!collaborators.isEmpty()) {
        dao.insertCollaborators(collaborators);
      }
      daoImpl.database.setTransactionSuccessful();
    } finally {
      daoImpl.database.endTransaction();
    }
  }

  @Override
  public final void refresh() {
    refreshCollaborators();
  }

  @Override
  public final void refreshWithQuery(String query) {
    refreshCollaborators();
  }

  /**
   * Reports loading before the fetch starts, so observers see that state even when the result
   * arrives at once.
   */
  public final void refreshCollaborators() {
    {
      x observer0 = resultObserver;
      Resource2 res0 = Resource2.loading(2, null);
      observer0.g(res0);

      CredentialsManager manager = repository;
      ProjectApiClient client = manager.credentials;

      DeferredResult result;
      // Without an API client the network is skipped, and CollaboratorsList.EMPTY goes through the
      // same observer path as a real response.
      if ((client == null)) {
        result = DeferredResult.just(CollaboratorsList.EMPTY);
      } else {
        result = client.fetchResource(projectName);
      }
      CollaboratorsObserver observer1 = new CollaboratorsObserver(this);
      result.observeOn(kto.b()).subscribeWith(observer1);
    }
  }

  static { Class cls = CollaboratorsRepository.class; String simpleName = cls.getSimpleName(); }
}
