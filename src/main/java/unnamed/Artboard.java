/*
 * Holds one artboard's file name, image URL, source id, bounds and prototype layers in public
 * mutable fields, with value equality, hashing and a readable string over those five fields.
 * hashCode() also caches the bounds hash on the bounds object itself.
 */
package unnamed;

public final class Artboard {
  public String fileName;
  public String imageUrl;
  public String sourceId;
  public Transform bounds;
  public ImmutableList2<Container2> prototypeLayers;

  public Artboard() {}

  @Override
  public final boolean equals(Object obj) {
    // fileName, sourceId and bounds are dereferenced directly, so they must be non-null before
    // equals or hashCode run; only imageUrl is null-checked.
    if (obj == this) return true;
    if (obj instanceof Artboard) {
      Artboard other = (Artboard) obj;
      if (this.fileName.equals(other.fileName)) {
        String imageUrl = this.imageUrl;
        if ((imageUrl == null ? other.imageUrl == null : imageUrl.equals(other.imageUrl))
            && this.sourceId.equals(other.sourceId)
            && this.bounds.equals(other.bounds)
            && ObjectUtils.equal(this.prototypeLayers, other.prototypeLayers)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    // Each field folds in as hash * 1000003 XOR fieldHash, in the same field order that equals
    // compares.
    hash = hash * 1000003 ^ this.fileName.hashCode();
    String imageUrl = this.imageUrl;
    hash = hash * 1000003 ^ (imageUrl == null ? 0 : imageUrl.hashCode());
    hash = hash * 1000003 ^ this.sourceId.hashCode();
    // The bounds message caches its hash code; 0 means it has not been computed yet.
    int boundsHash = this.bounds.memoizedHashCode;
    // A bounds whose computed hash is 0 cannot be told apart from an uncached one, so its hash is
    // recomputed on every call.
    if (boundsHash == 0) {
      boundsHash = HashStrategies.instance.schemaFor(this.bounds).hashOf(this.bounds);
      this.bounds.memoizedHashCode = boundsHash;
    }
    hash = hash * 1000003 ^ boundsHash;
    // A null prototypeLayers hashes to 0.
    hash = hash * 1000003 ^ (this.prototypeLayers == null ? 0 : this.prototypeLayers.hashCode());
    return hash;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Artboard{fileName=").append(fileName)
        .append(", imageUrl=")
        .append(imageUrl)
        .append(", sourceId=")
        .append(sourceId)
        .append(", bounds=")
        .append(bounds)
        .append(", prototypeLayers=")
        .append(prototypeLayers)
        .append("}")
        .toString();
  }

  /**
   * Stores each argument as given; null checks happen only later, in equals and hashCode.
   */
  public Artboard(String fileName, String imageUrl, String sourceId, Transform bounds, final ImmutableList2<Container2> prototypeLayers) {
    this.fileName = fileName;
    this.imageUrl = imageUrl;
    this.sourceId = sourceId;
    this.bounds = bounds;
    this.prototypeLayers = prototypeLayers;
  }
}
