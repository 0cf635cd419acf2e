// Stand-in for ExoPlayer's media cache (SimpleCache): the directory the cached video bytes are kept in.
package unnamed;

import java.io.File;

/**
 * The app's media cache for video playback: the directory the cached video bytes are kept in,
 * shared by every player's cache data source (dmj). The cache settings (the default ones drop no
 * entry) ask nothing of it.
 */
public final class dmw {
    public final File directory;

    public dmw(File directory, CacheSettings settings) {
        directory.mkdirs();
        this.directory = directory;
    }
}
