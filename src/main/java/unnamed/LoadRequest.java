/*
 * Carries the DAO, loader, executor and parent path that ProjectLoadTask reads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class LoadRequest {

    public LinkDao database;
    public LinksLoader repository;
    public ExecutorService executor;
    public String path;
}
