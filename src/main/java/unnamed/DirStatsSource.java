package unnamed;

import java.io.File;

/** Sizes of the app's directories, read from the file system. */
public final class DirStatsSource {
    /** Total bytes of the files under dir (0 for a missing dir); links are not followed. */
    public final long sizeOf(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return dir.isFile() ? dir.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += child.isDirectory() ? sizeOf(child) : child.length();
        }
        return total;
    }
}
