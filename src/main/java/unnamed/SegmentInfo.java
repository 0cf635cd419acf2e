package unnamed;

/** Holds an annotation result together with its timestamp and chunks. */
final class SegmentInfo {
  /**
   * result may be replaced later. The chunks array is stored as given, not copied.
   */
  Annotatable<Sheet> result;
  final long timestamp;
  final cni[] chunks;

  public
  SegmentInfo(Annotatable<Sheet> result, long timestamp,cni[] chunks) {
    this.result = result;
    this.timestamp = timestamp;
    this.chunks = chunks;
  }
}
