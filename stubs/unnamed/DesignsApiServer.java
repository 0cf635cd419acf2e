// Part of the server stand-in (GalleryServer): the GalleryDesignsApi (v2) service: collections, versions, files, flows and uploads, kept in memory.
package unnamed;

public final class DesignsApiServer {
    DesignsApiServer(GalleryServer server) {
    }
}
