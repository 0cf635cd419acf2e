/*
 * Maps one EntryMessage to a DeferredResult of its sync outcome. It builds a VersionSyncRequest
 * for the context's project holding the name in holder[0] at call time and the message, then calls
 * updateFile. On error, LatestVersionMapper kind 0 logs and yields an empty result. On success,
 * LatestVersionResultMapper kind 1 pairs the request with the returned entry.
 */
package unnamed;

final class CollaboratorsQueryMapper implements knh {

  private final SyncContext store;
  private final String[] holder;
  private final ProjectApiClient db;

  @Override
  public final Object a(Object obj) {
    SyncContext ctx = this.store;
    String[] holderArr = this.holder;
    ProjectApiClient projectApi = this.db;
    EntryMessage latestMessage = (EntryMessage)obj;

    VersionSyncRequest state = new VersionSyncRequest(ctx.project);
    state.projectName = holderArr[0];
    state.project = latestMessage;
    DeferredResult result = projectApi.updateFile(latestMessage)
      .onErrorResumeNext(new LatestVersionMapper(latestMessage))
      .map(new LatestVersionResultMapper(state, null));
    return result;
  }

  public CollaboratorsQueryMapper(SyncContext store, String[] holder, ProjectApiClient db) {
    this.store = store;
    this.holder = holder;
    this.db = db;
  }
}
