/*
 * Builds ArtboardTarget values: artboard must be set through setArtboard, and transitions are
 * taken from sourceGraph when one is assigned, otherwise kept or filled with a fallback.
 */
package unnamed;

public final class ArtboardTargetBuilder {
  private Artboard artboard;
  public hzd sourceGraph;
  private hzi transitions;

  public final ArtboardTarget build() {
    hzd graph = this.sourceGraph;
    // A non-null sourceGraph always wins and overwrites any transitions already held; with neither
    // set, hzi.c() supplies the value.
    if (graph != null) {
      this.transitions = graph.f();
    } else if (this.transitions == null) {
      this.transitions = hzi.c();
    }
    // missing collects the names of unset required properties, giving for example "Missing
    // required properties: artboard".
    String missing = "";
    if (artboard == null) {
      missing += " artboard";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new ArtboardTarget(this.artboard, this.transitions);
  }

  public final void setArtboard(Artboard artboard) {
    if (artboard == null) {
      throw new NullPointerException("Null artboard");
    }
    this.artboard = artboard;
  }
}
