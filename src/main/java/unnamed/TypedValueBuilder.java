/*
 * Collects a type and an optional value and turns them into a CommentEvent.
 */
package unnamed;

public final class TypedValueBuilder {

  private Integer type;
  public Object value;

  /**
   * Only type is required: if unset, throws IllegalStateException with "Missing required
   * properties: type"; value may be null and is passed through.
   */
  public final CommentEvent build() {
    String missing = "";
    if (this.type == null) {
      missing = String.valueOf(missing).concat(" type");
    }
    if (!missing.isEmpty()) {
      String missingText = String.valueOf(missing);
      String message;
      if (missingText.length() != 0) {
        message = "Missing required properties:".concat(missingText);
      } else {
        message = new String("Missing required properties:");
      }
      throw new IllegalStateException(message);
    } else {
      int typeValue = this.type.intValue();
      return new CommentEvent(typeValue, this.value);
    }
  }

  public final void setType(int type) {
    this.type = Integer.valueOf(type);
  }
}
