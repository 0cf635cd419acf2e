/*
 * Fetches one item over the network using the url and key fields and stores a reply as a record in
 * the local database. The caller sets the public fields first; createObservable builds the
 * ReplyCall, and persist turns a Connection into a CommentRecord tied to the name field.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class ImageLoader2 extends CachingFetcher {

  /**
   * Project ID that the record belongs to.
   */
  public String name;

  /**
   * Image name.
   */
  public String url;


  /**
   * Image key.
   */
  public String key;

  public ImageLoader2(CredentialsManager account, GalleryDatabase database) {
    super(account, database);
  }

  @Override
  protected DeferredResult<Connection> createObservable() {
    ProjectApiClient client = credentialsManager.credentials;
    String fileName = url;
    String iconName = key;
    // The client must be a DesignsService, or this cast throws ClassCastException.
    DesignsService clientImpl = (DesignsService) client;

    // The call is retried through the client's retry handler and given up after 30,000 ms (30
    // seconds). Its result is delivered on the io scheduler.
    return DeferredResult.of(new ReplyCall(clientImpl, fileName, iconName),
            BackpressureMode.MISSING)
        .retryWhen(client.createRetryHandler(clientImpl.store))
        .timeout(30000L, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io());
  }

  @Override
  protected void persist(Object data) {
    Connection entry = (Connection) data;
    // The record is stamped with the current wall-clock time in milliseconds.
    CommentRecord doc = new CommentRecord(entry, name, System.currentTimeMillis());
    database.getInspectLayerDao().insert(ImmutableList.of(doc));
  }
}
