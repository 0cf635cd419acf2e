// Stand-in for ExoPlayer's stream key.
package unnamed;

/** Picks one stream of a manifest: its period, group and track indexes. */
public final class dan {
    final int periodIndex;
    final int groupIndex;
    final int trackIndex;

    dan(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}
