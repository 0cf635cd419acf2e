package unnamed;

import java.io.File;

/**
 * The app's media cache for video playback: the directory the cached video bytes are kept in,
 * shared by every player's cache data source (dmj).
 */
public final class dmw {
    public final File directory;
    /** How the cache keeps its entries; the default settings drop none. */
    public final CacheSettings settings;

    public dmw(File directory, CacheSettings settings) {
        directory.mkdirs();
        this.directory = directory;
        this.settings = settings;
    }
}
