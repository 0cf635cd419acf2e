/*
 * Collects the five settings of a FeatureHighlightItem and creates it, refusing to build while any
 * is unset. Values are boxed so that null means never set; preferenceKey has no setter and is
 * assigned directly.
 */
package unnamed;

public final class FeatureHighlightItemBuilder {

  private Integer header;
  public String preferenceKey;
  private Integer body;
  private Integer highlightThresholdCount;
  private Integer targetView;

  /**
   * Appends the name of each unset field in order, so a missing body and preferenceKey give
   * "Missing required properties: body preferenceKey" in the IllegalStateException.
   */
  public final FeatureHighlightItem build() {
    String missing = "";
    if (this.targetView == null) {
      missing = String.valueOf(missing).concat(" targetView");
    }
    if (this.header == null) {
      missing = String.valueOf(missing).concat(" header");
    }
    if (this.body == null) {
      missing = String.valueOf(missing).concat(" body");
    }
    if (this.preferenceKey == null) {
      missing = String.valueOf(missing).concat(" preferenceKey");
    }
    if (this.highlightThresholdCount == null) {
      missing = String.valueOf(missing).concat(" highlightThresholdCount");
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
      // Reached only when all five are non-null, so the unboxing cannot fail.
      return new FeatureHighlightItem(targetView.intValue(), this.header.intValue(), this.body.intValue(), this.preferenceKey, this.highlightThresholdCount.intValue());
    }
  }

  /**
   * Each setter replaces any earlier value, so setting twice keeps the last one.
   */
  public final void setBody(int body) {
    this.body = Integer.valueOf(body);
  }

  public final void setHeader(int header) {
    this.header = Integer.valueOf(header);
  }

  public final void setHighlightThresholdCount(int count) {
    this.highlightThresholdCount = Integer.valueOf(count);
  }

  public final void setTargetView(int targetView) {
    this.targetView = Integer.valueOf(targetView);
  }
}
