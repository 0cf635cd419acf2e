/*
 * Builds a LayerRequest from a fetched EntryMessage. The file name and image URL come from the
 * entry, and the bounds from the Artboard given at construction.
 */
package unnamed;

final class LayerRequestMapper implements knh {

  private final Artboard artboard;

  @Override
  public final Object a(Object intoResult) {
    EntryMessage entry = (EntryMessage)intoResult;
    LayerRequest outArg = new LayerRequest(entry.fileName, entry.imageUrl, artboard.bounds);
    return outArg;
  }

  public LayerRequestMapper(Artboard artboard) {
    this.artboard = artboard;
  }
}
