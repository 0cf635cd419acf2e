/*
 * Value object pairing an Artboard with a transitions value, with equality, hashing and a string
 * form built from both fields; instances come from ArtboardTargetBuilder or the constructors.
 */
package unnamed;

/**
 * Describes an artboard and possible transitions.
 */
public final class ArtboardTarget {
  public Artboard artboard;
  public hzi transitions;
  public static ArtboardTargetBuilder builder() {
    return new ArtboardTargetBuilder();
  }

  public ArtboardTarget() {

  }

  public ArtboardTarget(Artboard artboard, hzi<Item2> transitions) {
    this.artboard = artboard;
    this.transitions = transitions;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArtboardTarget) {
      ArtboardTarget that = (ArtboardTarget) o;
      // artboard is compared with equals directly, so it must be non-null on this side, while
      // transitions goes through ObjectUtils.equal.
      return this.artboard.equals(that.artboard)
          && ObjectUtils.equal(transitions, that.transitions);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then xor-ing its hash, in the same
    // field order as equals; both fields must be non-null here.
    int h = 1;
    h *= 1000003;
    h ^= artboard.hashCode();
    h *= 1000003;
    h ^= transitions.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(artboard);
    String valueOf2 = String.valueOf(transitions);
    // The 39 is exactly the length of the fixed text: 24 characters for
    // "ArtboardTarget{artboard=", 14 for ", transitions=" and 1 for "}".
    return new StringBuilder(
        39 + String.valueOf(valueOf).length() + String.valueOf(valueOf2).length()).append(
        "ArtboardTarget{artboard=").append(valueOf).append(", transitions=").append(valueOf2).append(
        "}").toString();
  }
}
