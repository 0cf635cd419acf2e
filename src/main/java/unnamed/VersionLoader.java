/*
 * Sends a version's name and file details to the server, then stores the combined result locally.
 * createObservable builds two requests from the version field. The first is an
 * UpdateCollectionCall for a record named after collectionName, carrying the display name. The
 * second fetches the folder record for the file's name and passes it through
 * UpdateVersionWithTimeout with the description. VersionCombiner joins the two results, and
 * persist writes a VersionWithFiles into the version row named by its versionName.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class VersionLoader extends CachingFetcher {

  /**
   * A request record.
   */
  public VersionWithFiles version;

  public VersionLoader(CredentialsManager account, GalleryDatabase database) {
    super(account, database);
  }

  @Override
  protected DeferredResult<VersionWithFiles> createObservable() {
    VersionWithFiles version = this.version;
    ProjectApiClient client = credentialsManager.credentials;
    // The request record starts from the default message, so the name is the only field it
    // carries.
    MessageBuilder recordBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilderForType();
    String recordName = version.version.collectionName;
    if (recordBuilder.isBuilt) {
      recordBuilder.copyOnWrite();
      recordBuilder.isBuilt = false;
    }
    EntryMessage recordInstance = (EntryMessage) recordBuilder.instance;
    // This throws NullPointerException for a missing collectionName before anything is sent.
    recordName.getClass();
    recordInstance.name = recordName;
    EntryMessage projectRecord = (EntryMessage) recordBuilder.build();
    String displayName = version.getDisplayName();
    // The client must be a DesignsService, or this cast throws ClassCastException.
    DesignsService clientImpl = (DesignsService) client;

    // Only this request gets the retry handler, the 30-second timeout and delivery on the io
    // scheduler; the file request runs as fetchFolderRecord returns it.
    DeferredResult recordFuture =
        DeferredResult.of(new UpdateCollectionCall(clientImpl, projectRecord, displayName),
                BackpressureMode.MISSING)
            .map(TypeConverter.boolMatrix)
            .retryWhen(client.createRetryHandler(clientImpl.apiClient))
            .timeout(30000L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io());

    EntryMessage versionFile = version.getFile();

    // A file with items is relabelled "Iteration" on a copy, while a file with no items is sent
    // unchanged.
    if (versionFile != null && !versionFile.items.isEmpty()) {
      MessageBuilder builder = (MessageBuilder) versionFile.dynamicMethod(5);
      builder.mergeFrom(versionFile);
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      ((EntryMessage) builder.instance).label = "Iteration";
      versionFile = (EntryMessage) builder.build();
    }

    ProjectApiClient fileClient = credentialsManager.credentials;
    String description = version.getDescription();
    DeferredResult fileFuture;
    // A missing file becomes an error result rather than a null passed on to the combiner.
    if (versionFile == null) {
      fileFuture = DeferredResult.error(new NullPointerException("A version file cannot be null"));
    } else {
      String fileName = versionFile.name;
      DesignsService fileClientImpl = (DesignsService) fileClient;
      fileFuture = fileClientImpl.fetchFolderRecord(fileName)
          .flatMap(new UpdateVersionWithTimeout(fileClientImpl, description));
    }

    return DeferredResult.combine(recordFuture, fileFuture, new VersionCombiner(this));
  }

  @Override
  protected void persist(Object data) {
    VersionWithFiles version = (VersionWithFiles) data;
    VersionDao dao = database.getVersionDao();

    // The row is chosen by versionName, and the new values come from the getters of the same
    // object.
    String versionName = version.version.versionName;
    String displayName = version.getDisplayName();
    String description = version.getDescription();
    EntryMessage file = version.getFile();
    dao.replaceVersion(displayName, description, file, versionName);
  }
}
