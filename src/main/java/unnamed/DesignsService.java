/*
 * Exposes the design, file and project calls as DeferredResult pipelines. Each call method wraps a
 * task or call object in DeferredResult.create, adds a retry handler and a timeout, and most also
 * schedule onto the background scheduler. Project calls build their retry handler from the
 * inherited config; design and file calls build it from apiClient. Calls on the older projects and
 * people APIs check Flags first. When the newer API is on, they return the error from unavailable,
 * which also counts the refusal.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.LongAdder;

public final class DesignsService extends ProjectApiClient {
    /**
     * Shared log tag, also used by DeleteErrorHandler.
     */
    public static final String TAG4 = DesignsService.class.getSimpleName();
    public GalleryDesignsStub apiClient;
    public ProtoCallStub settings;
    public ConfigStub store;
    // Calls refused because the newer API is on.
    private final LongAdder fallbackCounter = new LongAdder();

    protected DesignsService() {}

    /**
     * These three lookups call super.fetchProject directly and so skip the override below. They
     * are therefore not refused when the newer projects API is on.
     */
    final DeferredResult<Project2> lookupFile(Document file) {
        return super.fetchProject(file.projectId);
    }

    final DeferredResult<Project2> lookupFolder(RawIteration folder) {
        return super.fetchProject(folder.projectId);
    }

    final DeferredResult<Project2> lookupRecord(Node node) {
        return super.fetchProject(node.subtitle);
    }

    @Override
    public final DeferredResult<ListProjectsResponse> uploadWithTimeout(String query, Filter2<Project2> filter,
                                                                   SortOrder sortOrder, int listType,
                                                                   long timeoutMillis) {
        // When the flag is on, no call object is created and the result fails with
        // NewApiAvailableException.
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        // The timeout comes from the caller here. Most other calls in this class use a fixed 30000
        // ms.
        return DeferredResult
                .create(new ListProjectsCall(this, listType, sortOrder, filter, query), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<ListProjectsResponse> getPartUrl(String pathInfo, String nodeId, int listType) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        return DeferredResult
                .create(new ListProjectsCall2(this, listType, pathInfo, nodeId), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<CollaboratorsList> fetchResource(String url) {
        // Refused only when both the people and the projects flags are on. With only one of them
        // on, the call still goes out.
        if (Flags.newPeopleApiEnabled()) {
            if (Flags.newProjectsApiEnabled()) {
                return unavailable();
            }
        }
        return DeferredResult
                .create(new ProjectCall(this, url), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<ProjectMetadata> listProjects() {
        // Unlike fetchResource, this depends on the people flag alone.
        if (Flags.newPeopleApiEnabled()) {
            return unavailable();
        }
        return DeferredResult
                .create(new GetSelfPersonCall(this), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<FileList> getProjectInfo(String link) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        // 1500 ms is the shortest timeout in this class.
        return DeferredResult
                .create(new ProjectCall((ProjectApiClient) this, link, (char[]) null), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<FileList> fetchProjectInfo(String key) {
        // Result is converted with TypeConverter.shortArray and given a 10000 ms timeout. This
        // method adds no subscribeOn step.
        return DeferredResult
                .create(new GalleryApiCall(this, key, (byte[]) null), ThreadPolicy.MISSING)
                .map(TypeConverter.shortArray)
                .retryWith(createRetryHandler(apiClient))
                .timeout(10000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final DeferredResult<EntryListMessage> uploadChunk(Project2 entry, String pattern, int limit, long timeout) {
        return DeferredResult
                .create(new ListCollectionsTask(this, entry, limit, pattern), ThreadPolicy.MISSING)
                .map(TypeConverter.intCube)
                .retryWith(createRetryHandler(apiClient))
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<EntryListMessage> createFile(EntryMessage request) {
        // createFile, updateFile and deleteFile all wrap DesignVersionCall. They differ in which
        // constructor overload the null marker argument selects and in how the result is
        // converted.
        return DeferredResult
                .create(new DesignVersionCall(this, request, (char[]) null), ThreadPolicy.MISSING)
                .map(TypeConverter.boolCube)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<EntryMessage> updateFile(EntryMessage entryMessage) {
        // Uses flatMap with a LatestVersionMapper built from the same entry, rather than a plain
        // map.
        return DeferredResult
                .create(new DesignVersionCall(this, entryMessage, (byte[]) null), ThreadPolicy.MISSING)
                .flatMap(new LatestVersionMapper(entryMessage, null))
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<Project2> fetchProject(String entryName) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        return super.fetchProject(entryName);
    }

    @Override
    public final DeferredResult<EntryMessage> getFileInfo(String name) {
        // Reuses fetchFileProto, so it inherits that method's retry, 30000 ms timeout and
        // background scheduler, then maps the Document to an EntryMessage.
        return fetchFileProto(name).map(TypeConverter.charArray);
    }

    @Override
    public final DeferredResult<FileList> getProjectMetadata(Project2 entry) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        return DeferredResult
                .create(new ProjectPermissionCall((ProjectApiClient) this, entry, (byte[]) null), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<Collaborator2> createProjectFile(String entryName, String entryValue,
                                                           PermissionLevel permissionLevel, boolean pushEnabled) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        return DeferredResult
                .create(new CreateCollaboratorCall(this, entryName, entryValue, permissionLevel, pushEnabled), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<Project2> findProject(String entryName, PermissionLevel permissionLevel) {
        if (Flags.newProjectsApiEnabled()) {
            return unavailable();
        }
        return DeferredResult
                .create(new SetOrganizationPermission(this, entryName, permissionLevel), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(config))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<EntryMessage> getFileList(Project2 entry, String str) {
        return DeferredResult
                .create(new CreateCollectionCall(this, entry, str), ThreadPolicy.MISSING)
                .map(TypeConverter.shortMatrix)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<EntryMessage> deleteFile(EntryMessage entry) {
        return DeferredResult
                .create(new DesignVersionCall(this, entry), ThreadPolicy.MISSING)
                .map(TypeConverter.intMatrix)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    @Override
    public final DeferredResult<EntryListMessage> downloadChunk(EntryMessage entry, int mode, String entryName,
                                                              SortOrder sortOrder) {
        return DeferredResult
                .create(new ListFilesTask(this, entry, mode, entryName, sortOrder), ThreadPolicy.MISSING)
                .map(TypeConverter.shortCube)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    /**
     * The three GalleryApiCall constructor overloads used here and below differ only by the null
     * marker argument. Their result types are Node, RawIteration and Document.
     */
    public final DeferredResult<Node> fetchFileRecord(String link) {
        return DeferredResult
                .create(new GalleryApiCall(this, link), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    public final DeferredResult<RawIteration> fetchFolderRecord(String link) {
        return DeferredResult
                .create(new GalleryApiCall(this, link, (char[]) null), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    public final DeferredResult<Document> fetchFileProto(String link) {
        return DeferredResult
                .create(new GalleryApiCall(this, link, (short[]) null), ThreadPolicy.MISSING)
                .retryWith(createRetryHandler(apiClient))
                .timeout(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(TaskSchedulers.background());
    }

    /**
     * Generic so that any call method can return it regardless of its result type. Each refusal
     * increments the counter once.
     */
    public final <T> DeferredResult<T> unavailable() {
        fallbackCounter.increment();
        return DeferredResult.error(new NewApiAvailableException());
    }

    /**
     * fileList, resolver and eventBus go to the superclass; the three stubs are kept here for the
     * call methods.
     */
    public DesignsService(MaterialGalleryStub fileList, GalleryDesignsStub apiClient,
                          ProtoCallStub callStub, ConfigStub configStub,
                          ContentResolver resolver, ProjectEventBus eventBus) {
        super(fileList, resolver, eventBus);
        this.apiClient = apiClient;
        this.settings = callStub;
        this.store = configStub;
    }
}
