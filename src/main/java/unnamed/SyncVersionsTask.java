/*
 * Collects the results of version sync requests and saves them in one step. Each onSuccess turns a
 * request into a version entity and its file records, buffering them in three lists. onComplete
 * then writes the buffers to the version and file tables and reports every buffered result to the
 * listener. onFailure reports the error under the same request id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SyncVersionsTask extends BaseAsyncTask<VersionSyncRequest> {
    final SyncContext syncContext;
    final int requestId;
    final String projectName;

    private final List<VersionEntity> versions = new ArrayList<>();
    /**
     * File records grouped under the version entity they were built with; onComplete walks its
     * keys to replace files one version at a time.
     */
    private final ListMultiMap<VersionEntity,FileRecord> filesByVersion = ListMultiMap.create();
    private final List<VersionWithFiles> results = new ArrayList<>();


    public SyncVersionsTask(SyncContext context, int requestId, String projectName) {
        this.syncContext = context;
        this.requestId = requestId;
        this.projectName = projectName;
    }

    @Override
    public final void onComplete() {
        // An empty or null projectName takes the replace path, removing the gathered versions from
        // the current project's group and replacing each version's files by versionName; otherwise
        // all rows are inserted as new.
        if (TextUtils.isEmpty(this.projectName)) {
            final VersionDao versionDao = this.syncContext.database.getVersionDao();

            int changed = versionDao.removeFromGroup(this.versions, this.syncContext.project.name);

            // Sums the counts returned by each replaceVersionFiles call.
            int progress = 0;
            for (VersionEntity version : this.filesByVersion.keySet()) {
                progress += this.syncContext.database.getFileDao().replaceVersionFiles(
                        this.filesByVersion.get(version), version.versionName);
            }

            String.format("Changed %d records in the versions table", changed);
            String.format("Changed %d records in the files table", progress);
        }
        else {
            this.syncContext.database.getVersionDao().insertAll(versions);
            this.syncContext.database.getFileDao().insert(filesByVersion.values());
        }

        // Results are reported in the order onSuccess received them, on both paths.
        this.syncContext.listener.onResult(Resource2.success(requestId, results));
        System.currentTimeMillis();
    }

    @Override
    public final void onFailure(Throwable t) {
        this.syncContext.listener.onResult(Resource2.failure(requestId, t, null));
    }

    @Override
    public final void onSuccess(VersionSyncRequest request) {
        // Every created record takes the current timestamp and advances it by one.
        VersionEntity version = new VersionEntity(
                request.version,
                request.settings.name,
                request.project.name,
                request.project.position,
                VersionEntity.getFileVersion(request.project),
                request.project.displayName,
                request.version.description,
                request.projectName,
                request.timestamp++);

        // Worked example: a timestamp of 1000 and two files give the version 1000 and the files
        // 1001 and 1002, and leave the request at 1003.
        List<FileRecord> files = new ArrayList<>();
        for (EntryMessage file : request.files) {
            files.add(new FileRecord(
                    file,
                    request.version.name,
                    request.fileName,
                    request.timestamp++));
        }

        VersionWithFiles result = new VersionWithFiles(version, files);

        this.results.add(result);
        this.versions.add(result.version);

        List<FileRecord> resultFiles = result.files;
        if (resultFiles instanceof Collection) {
            if (!resultFiles.isEmpty()) {
                this.filesByVersion.get(result.version).addAll(resultFiles);
            }
        } else {
            Iterator<FileRecord> iterator = resultFiles.iterator();
            if (iterator.hasNext()) {
                Iterables.addAll(this.filesByVersion.get(result.version), iterator);
            }
        }
    }
}
