/*
 * Represents one inspected layer of a file, as stored in the InspectLayers table and keyed there
 * by fileName and layerHash. The first constructor derives the stored values from a Group message.
 * The second sets each field from the values given and leaves timestamp at 0. Equality and hashing
 * use fileName, layerHash, layerScale and layerDensity.
 */
package unnamed;

import java.util.Locale;

public final class InspectLayer implements Keyed {
  public final String fileName;
  public final int layerHash;
  public final float layerArea;
  public final float layerScale;
  public final int layerDensity;
  public final String layerSourceId;
  public final String layerParentId;
  public final LayerKind layerType;
  public final Group inspectLayer;
  /**
   * The only mutable field; it is not part of equality.
   */
  public long timestamp;

  @Override // unnamed.Keyed
  public final long getStableId() {
    return this.fileName.hashCode() * 1000003L ^ this.layerHash;
  }

  public InspectLayer(String str, Group group, float scale, long j) {
    this.fileName = str;
    // memoized message hash, computed once on first use
    int i2 = group.memoizedHashCode;
    // A memoized value of 0 means the hash has not been computed yet. The computed value is cached
    // on the group, so a real hash of 0 is recomputed on every call.
    if (i2 == 0) {
      i2 = HashStrategies.INSTANCE.schemaFor(group).hashCode(group);
      group.memoizedHashCode = i2;
    }
    this.layerHash = i2;
    Transform size = group.origin;
    // A missing origin falls back to the default instance, and the area is width × height of
    // whichever one is used.
    if (size == null) {
      size = Transform.DEFAULT_INSTANCE;
    }
    float f = size.width;
    Transform size2 = group.origin;
    if (size2 == null) {
      size2 = Transform.DEFAULT_INSTANCE;
    }
    this.layerArea = f * size2.height;
    // Written as !(scale > 0) so that zero, negative values and NaN all become 1.0.
    if (!(scale > 0.0f)) {
      scale = 1.0f;
    }
    this.layerScale = scale;
    this.layerDensity = 160;
    this.layerSourceId = group.name;
    this.layerParentId = group.description;
    this.inspectLayer = group;
    LayerKind forNumber = LayerKind.forNumber(group.kind);
    // A kind number with no matching constant is stored as UNRECOGNIZED rather than null.
    this.layerType = forNumber != null ? forNumber : LayerKind.UNRECOGNIZED;
    this.timestamp = j;
  }

  public InspectLayer(String str, int i, float f, float f2, int i2, String str2, String str3, LayerKind layerType, Group group) {
    this.fileName = str;
    this.layerHash = i;
    this.layerArea = f;
    this.layerScale = f2;
    this.layerDensity = i2;
    this.layerSourceId = str2;
    this.layerParentId = str3;
    this.layerType = layerType;
    this.inspectLayer = group;
  }

  @Override
  public final String toString() {
    return String.format(Locale.ENGLISH, "%s{fileName=%s, layerSourceId=%s, layerParentId=%s, layerType=%s, timestamp=%d}", new Object[]{getClass().getSimpleName(), this.fileName, this.layerSourceId, this.layerParentId, this.layerType.name(), Long.valueOf(this.timestamp)});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof InspectLayer)) {
      return false;
    }
    InspectLayer inspectLayer2 = (InspectLayer) obj;
    // Area, ids, type, group and timestamp are ignored, consistent with hashCode.
    return this.fileName.equals(inspectLayer2.fileName) && this.layerHash == inspectLayer2.layerHash && Float.floatToIntBits(this.layerScale) == Float.floatToIntBits(inspectLayer2.layerScale) && this.layerDensity == inspectLayer2.layerDensity;
  }

  @Override
  public final int hashCode() {
    // Chains the same four fields with XOR and the 1000003 multiplier.
    return ((((((this.fileName.hashCode() ^ 1000003) * 1000003) ^ this.layerHash) * 1000003) ^ Float.floatToIntBits(this.layerScale)) * 1000003) ^ this.layerDensity;
  }
}
