package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

/**
 * A class that loads the record. This allows us to query the status of a record uploaded into the
 * network.
 */
public final class MetadataLoader extends CachingFetcher {

  /**
   * key, source, options and info must all be set before createObservable runs.
   */
  public String key;
  public Insets source;
  public Vector options;

  /**
   * Project ID that the reply belongs to.
   */
  public String projectId;
  /**
   * A request record.
   */
  public Sheet info;

  public MetadataLoader(CredentialsManager account, GalleryDatabase database) {
    super(account, database);
  }

  @Override
  protected DeferredResult<Sheet> createObservable() {
    ProjectApiClient client = credentialsManager.credentials;
    Sheet request = info;
    String key = this.key;
    Insets source = this.source;
    Vector options = this.options;
    // The client must be a DesignsService, or this cast throws ClassCastException.
    DesignsService clientImpl = (DesignsService) client;

    // Retries through the store's handler, fails after 30000 ms and delivers on the io scheduler.
    return DeferredResult.of(new UpdateCommentCall(clientImpl, request, key, source, options),
            BackpressureMode.MISSING)
        .retryWhen(client.createRetryHandler(clientImpl.store))
        .timeout(30000L, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io());
  }

  @Override
  protected void persist(Object data) {
    Sheet reply = (Sheet) data;
    // The stored reply is tied to projectId and stamped with the time it is persisted.
    Comment flowReply = new Comment(reply, projectId, System.currentTimeMillis());
    database.getReplyDao().insert(ImmutableList.of(flowReply));
  }
}
