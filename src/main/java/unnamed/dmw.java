package unnamed;

import java.io.File;

/**
 * The app's media cache for video playback: the directory the cached video bytes are kept in,
 * shared by every player's cache data source (dmj).
 */
public final class dmw {
    public final File directory;

    public dmw(File directory) {
        directory.mkdirs();
        this.directory = directory;
    }
}
