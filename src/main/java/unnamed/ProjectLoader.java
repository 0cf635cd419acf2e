/*
 * Ensures a ResourceState has a project before the pipeline goes on. A state that already has one
 * passes straight through. Otherwise the fetch is chosen by the prefix of the slash-less resource
 * name that IntentLinkParser produced. Whatever is fetched goes through ResourceSyncStep kind 1,
 * which stores the project and sets its isSet flag from whether the project store already lists
 * that name.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;

final class ProjectLoader implements Function2 {
    private final ResourceRepository service;
    private final String resourceName;

    @Override
    public final Object apply(Object input) {
        ResourceRepository resourceRepository = this.service;
        String str = this.resourceName;
        ResourceState resourceState = (ResourceState) input;
        if (resourceState.getProject() != null) {
            return DeferredResult.immediate(resourceState);
        }
        ProjectApiClient client = resourceRepository.client;
        DeferredResult projectResult;
        // A null name becomes a failed result rather than an exception thrown here.
        if (str == null) {
            projectResult = DeferredResult.failed(new NullPointerException("resource name was null"));
        } else if (str.startsWith("projects/")) {
            String projectId;
            if (TextUtils.isEmpty(str)) {
                projectId = null;
            } else {
                // The project id is group 1 of PROJECT_PATH_PATTERN. When that pattern does not
                // match, fetchProject receives null.
                Matcher matcher = ProjectApiClient.PROJECT_PATH_PATTERN.matcher(str);
                projectId = matcher.matches() ? matcher.toMatchResult().group(1) : null;
            }
            projectResult = client.fetchProject(projectId);
        } else if (str.startsWith("collections/")) {
            // The collection, version and file branches require the client to be a DesignsService.
            // The cast happens synchronously, before any request.
            DesignsService designsService = (DesignsService) client;
            projectResult = designsService.fetchFileRecord(str).mapAsync(new RequestMapper(designsService, (byte[]) null));
        } else if (str.startsWith("versions/")) {
            DesignsService designsService2 = (DesignsService) client;
            projectResult = designsService2.fetchFolderRecord(str).mapAsync(new RequestMapper(designsService2));
        } else if (str.startsWith("files/")) {
            DesignsService designsService3 = (DesignsService) client;
            projectResult = designsService3.fetchFileProto(str).mapAsync(new RequestMapper(designsService3, (char[]) null));
        } else {
            // Any other prefix fails with the name appended to the message.
            String valueOf = String.valueOf(str);
            projectResult = DeferredResult.failed(new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported resource name for loading project: ".concat(valueOf) : new String("Unsupported resource name for loading project: ")));
        }
        return projectResult.map(new ResourceSyncStep(resourceRepository, resourceState, (byte[]) null));
    }

    public ProjectLoader(ResourceRepository service, String resourceName) {
        this.service = service;
        this.resourceName = resourceName;
    }
}
