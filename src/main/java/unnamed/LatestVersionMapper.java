/*
 * Serves as one of two mapping functions, chosen by the constructor. Kind 0 handles an error from
 * a latest-version load by logging it and ending with an empty result. Kind 1 turns a
 * ListVersionsResponse into a DeferredResult of its first version, renamed to the request's
 * projectName. When the response has no versions, kind 1 yields an error instead.
 */
package unnamed;

import android.util.Log;

public final class LatestVersionMapper implements knh {

  private final int kind;
  private final EntryMessage request;

  @Override
  public final Object a(Object throwable) {
    switch(kind) {
      case 0:
    EntryMessage request = this.request;

    String tag = SyncContext.TAG;
    String msg = "Error loading a latest iteration for ";
    // String.valueOf turns a null fileName into "null", so the message then ends with that text;
    // only an empty name leaves the message as it is.
    String fileName = String.valueOf(request.fileName);
    int len = fileName.length();
    if (len != 0) {
      msg = msg.concat(fileName);
    } else {
      msg = new String(msg);
    }

    Log.e(tag, msg, (Throwable)throwable);

    return DeferredResult.empty();
    default:
    EntryMessage request0 = this.request;
    ListVersionsResponse resp = (ListVersionsResponse)throwable;
    String tag0 = DesignsService.TAG4;
    DeferredResult res;
    {
      boolean hasVersions = resp.versions.size() != 0;
      if (!hasVersions) {
        res = DeferredResult.error(new IllegalStateException("No versions in a requested collection."));
      } else {
        // copy the newest version and give it the requested project name
        EntryMessage latest = MessageConverter.convertIteration(resp.versions.get(0));
        MessageBuilder builder = (MessageBuilder)latest.F(5);
        builder.mergeFrom(latest);
        String projectName = request0.projectName;
        // copyOnWrite detaches the builder from an already built message before its instance is
        // changed directly below.
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        EntryMessage latestEntry = (EntryMessage)builder.instance;
        // getClass() throws NullPointerException when the request has no projectName, ending the
        // mapping before any field is set.
        projectName.getClass();
        latestEntry.projectName = projectName;
        EntryMessage fullLatest = (EntryMessage)builder.build();
        res = DeferredResult.just(fullLatest);
      }
    }
    return res;
    }
  }

  public LatestVersionMapper(EntryMessage request) {
    this.kind = 0;
    this.request = request;
  }

  public LatestVersionMapper(EntryMessage request, byte[] unused) {
    this.kind = 1;
    this.request = request;
  }
}
