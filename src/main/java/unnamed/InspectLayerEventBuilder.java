/*
 * Builds InspectLayerEvent values; type and data are public fields set directly, while layerScale
 * is required and build throws IllegalStateException naming it when setLayerScale was never
 * called.
 */
package unnamed;

public final class InspectLayerEventBuilder<T> {
  public int type;
  public Object data;
  private Float layerScale;

  public final InspectLayerEvent build() {
    String missing = "";
    if (layerScale == null) {
      missing += " layerScale";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new InspectLayerEvent(this.type, this.data, this.layerScale.floatValue());
  }

  public final void setLayerScale(float layerScale) {
    this.layerScale = Float.valueOf(layerScale);
  }
}
