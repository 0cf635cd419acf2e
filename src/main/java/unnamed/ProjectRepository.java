/*
 * Serves the flows of one folder. loadFolders returns the stored observable at once and queues a
 * refresh of the records loader. setFolderName keeps the folder name and the loader's file name in
 * step.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ProjectRepository {


    public final ObservableData<List<Flow>> loadFolders() {
        ObservableData<List<Flow>> flows = repository.observeFlows(folderName);
        // After shutdown no refresh runs, but the stored flows are still returned.
        if (!executor.isShutdown()) {
            executor.execute(
                new ProjectRefreshTask(this));
        }
        return flows;
    }

    public final void setFolderName(String str) {
        folderName = str;
        sourceSettings.fileName = str;
    }

    public RecordsLoader sourceSettings;
    public ExecutorService executor;
    public String folderName;
    FlowDaoBase repository;
    ImageSizer galleryHelper;

    @ApplicationContext
    public Context appContext;

}
