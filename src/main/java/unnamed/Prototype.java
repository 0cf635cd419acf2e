/*
 * Value object for a prototype: artboards, a string-to-string image map and the flow document,
 * with equality, hashing and a string form over all three fields.
 */
package unnamed;

public final class Prototype {
  public hzi artboards;
  public hzo imageMap;
  public Document2 flow;

  public Prototype() {

  }

  public Prototype(hzi<Artboard> artboards, hzo<String, String> imageMap, Document2 flow) {
    this.artboards = artboards;
    this.imageMap = imageMap;
    this.flow = flow;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Prototype) {
      Prototype that = (Prototype) o;
      // artboards and imageMap go through ObjectUtils.equal, but flow uses equals directly, so
      // flow must be non-null on this side.
      return ObjectUtils.equal(
          artboards, that.artboards)
          && ObjectUtils.equal( this.imageMap, that.imageMap)
          && flow.equals(that.flow);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's hashCode is called directly, so all three fields must be non-null here.
    int h = 1;
    h *= 1000003;
    h ^= artboards.hashCode();
    h *= 1000003;
    h ^= imageMap.hashCode();
    h *= 1000003;
    h ^= flow.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(artboards);
    String valueOf2 = String.valueOf(imageMap);
    String valueOf3 = String.valueOf(flow);
    // 39 is exactly the fixed text: 10 + 10 + 11 + 7 + 1 characters for the class prefix, the
    // three labels and the closing brace.
    return new StringBuilder(39 + String.valueOf(valueOf).length() + String.valueOf(valueOf2).length() + String.valueOf(
        valueOf3).length()).append("Prototype{").append("artboards=").append(valueOf).append(
        ", imageMap=").append(valueOf2).append(", flow=").append(valueOf3).append(
        "}").toString();
  }
}
