// Stand-in for ExoPlayer's FLAC seek table.
package unnamed;

/** Seek points of an audio stream: for each, the first sample's number and its byte offset. */
final class SeekTable {
    final long[] sampleNumbers;
    final long[] offsets;

    SeekTable(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
