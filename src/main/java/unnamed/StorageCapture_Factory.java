package unnamed;

/** Makes a new DirStatsSource, the storage metric's directory reader, on each a(). */
public final class StorageCapture_Factory implements DaggerProvider<DirStatsSource> {
    @Override
    public final DirStatsSource a() {
        return new DirStatsSource();
    }
}
