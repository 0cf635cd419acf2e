/*
 * Holds one sync payload's messages and names, plus a timestamp counter, started at creation time,
 * that SyncVersionsTask advances per record.
 */
package unnamed;

import java.util.List;

public final class VersionSyncRequest {
    public final Project2 settings;
    public EntryMessage project;
    public EntryMessage version;
    public List<EntryMessage> files;
    String projectName;
    String fileName;
    public long timestamp;

    public VersionSyncRequest(Project2 settings) {
        this.settings = settings;
        this.timestamp = System.currentTimeMillis();
    }
}
