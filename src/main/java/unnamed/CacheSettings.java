package unnamed;

/** Where a people cache keeps its persistent copy: one file per account, under the app's files. */
public final class CacheSettings {
    public final String fileName;

    public CacheSettings(String fileName) {
        this.fileName = fileName;
    }

    /** The default settings, as the video cache takes them: no file of their own. */
    public CacheSettings() {
        this(null);
    }
}
