// Part of the server stand-in (GalleryServer): the MaterialGallery (v1beta1) and GalleryProjectsApi (v2) services: projects, collaborators, links, people and permissions, kept in memory.
package unnamed;

public final class ProjectsApiServer {
    ProjectsApiServer(GalleryServer server) {
    }
}
