package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class VersionDao {

    /** Diffs the two lists and sums the counts returned for each part of the difference. */
    public final int countDifferences(final List<VersionEntity> updatedData, final List<VersionEntity> baseline) {
        int ret = 0;
        final Quad diff = ActivityUtils.diff(baseline, updatedData, (o1, o2) ->
                Objects.equals(o1.versionName, o2.versionName)
                && Arrays.equals(o1.file.toByteArray(), o2.file.toByteArray()));

        if (diff.second != null && !((List) diff.second).isEmpty()) {
            ret += deleteAll((List) diff.second);
        }
        if (diff.first != null && !((List) diff.first).isEmpty()) {
            ret += insertAll((List) diff.first).size();
        }
        if (diff.third != null && !((List) diff.third).isEmpty()) {
            ret += updateAll((List) diff.third);
        }

        return ret;
    }

    public abstract int updateAll(final List<VersionEntity> entities);

    public abstract int deleteAll(final List<VersionEntity> entities);

    public abstract List<Long> insertAll(final List<VersionEntity> entities);

    public abstract List<VersionEntity> getVersionsByCollection(final String collectionName);

    public abstract VersionEntity findByName(final String name);

    public abstract int countByProject(final String projectName);

    // The base implementation is not meant to be called; subclasses override it.
    public void replaceGroup(final List<VersionEntity> startedFirst, final String collectionName) {
        // throw null raises a NullPointerException, so a subclass that does not override this
        // fails on call.
        throw null;
    }

    // The base implementation is not meant to be called; subclasses override it.
    public void insertVersion(final VersionEntity version) {
        throw null;
    }

    // The base implementation is not meant to be called; subclasses override it.
    public int removeFromGroup(List<VersionEntity> valid, String projectFilter) {
        throw null;
    }

    /**
     * Writes the version over the stored row of the same name, on the io scheduler once subscribed
     * (the database refuses the main thread); emits the number of rows written.
     */
    public final DeferredResult<Integer> update(final VersionEntity version) {
        return DeferredResult.fromCallable(() -> updateAll(Collections.singletonList(version)))
                .subscribeOn(WorkSchedulers.io());
    }

    /** Sets the display name, description and file of the version named versionName. */
    public abstract void replaceVersion(String displayName, String description, EntryMessage file, String versionName);

    public abstract DataSourceFactory<Integer, VersionEntity> queryPage(final String projectName, final String displayName);
}
