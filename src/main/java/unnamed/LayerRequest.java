/*
 * Carries what is needed to load one layer image: the file name, the image URL held in layerName,
 * and the layer bounds.
 */
package unnamed;

final class LayerRequest {

  public final String fileName;
  public final String layerName;
  public final Transform dimensions;

  public LayerRequest(String fileName, String layerName, Transform dimensions) {
    this.fileName = fileName;
    this.layerName = layerName;
    this.dimensions = dimensions;
  }
}
