package unnamed;

/**
 * Records a response into the shared VersionSyncRequest and returns the two paired. kind 0 takes a
 * file list; kind 1 takes a version entry.
 */
public final class LatestVersionResultMapper implements knh {

  private final int kind;
  private final VersionSyncRequest state;

  @Override
  public final Object a(Object message) {
    switch(kind) {
      case 0:
        VersionSyncRequest state = this.state;
        EntryListMessage listMessage = (EntryListMessage)message;

        String tag = SyncContext.TAG;
        state.files = listMessage.entries;
        state.fileName = listMessage.fileName;

        return new RequestValue(state, listMessage);
      default:
        VersionSyncRequest state0 = this.state;
        EntryMessage projectMsg = (EntryMessage)message;
        String tag0 = SyncContext.TAG;
        state0.version = projectMsg;
        return new RequestValue(state0, projectMsg);
    }
  }

  public LatestVersionResultMapper(VersionSyncRequest outArg) {
    this.kind = 0;
    this.state = outArg;
  }

  public LatestVersionResultMapper(VersionSyncRequest outArg, byte[] unused) {
    this.kind = 1;
    this.state = outArg;
  }
}
