/*
 * Value object for an inspect-layer event holding a numeric type, a data payload and a layer
 * scale, with equality, hashing and a string form that prints the type by name.
 */
package unnamed;

import java.util.List;

public final class InspectLayerEvent<T> {
  public int type;
  public Object data;
  public float layerScale;
  public InspectLayerEvent(){
  }

  public InspectLayerEvent(int type, Object data, float layerScale) {
    this.type = type;
    this.data = data;
    this.layerScale = layerScale;
  }

  public static <T> InspectLayerEventBuilder<T> builder() {
    return new InspectLayerEventBuilder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspectLayerEvent) {
      InspectLayerEvent that = (InspectLayerEvent) o;
      int t = this.type;
      // The type check is equivalent to plain ==; non-null data is cast to List, so data that is
      // not a List throws ClassCastException. layerScale is compared by bit pattern, so NaN equals
      // NaN while 0.0f and -0.0f differ, which keeps equals in line with hashCode.
      return ((t == 0) ? (that.type == 0) : (t == that.type))
          && ((data == null) ? (that.data == null) : ObjectUtils.equal((List) data, that.data))
          && (Float.floatToIntBits(layerScale) == Float.floatToIntBits(that.layerScale));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int t = this.type;
    int h = 1;
    h *= 1000003;
    h ^= (t == 0) ? 0 : t;
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(layerScale);
    return h;
  }

  @Override
  public final String toString() {
    String typeName;
    // Type 1 prints SELECTION and 2 prints DISPLAY_PROPERTIES; every other value, 0 included,
    // prints null.
    switch (this.type) {
      case 1:
        typeName = "SELECTION";
        break;
      case 2:
        typeName = "DISPLAY_PROPERTIES";
        break;
      default:
        typeName = "null";
        break;
    }
    String valueOf = String.valueOf(data);
    float f = layerScale;
    // 59 covers the 44 characters of fixed text plus some room for the float; the builder grows if
    // the values are longer.
    return new StringBuilder(typeName.length() + 59 + String.valueOf(valueOf).length()).append(
        "InspectLayerEvent{type=").append(typeName).append(", data=").append(valueOf).append(
        ", layerScale=").append(f).append("}").toString();
  }
}
