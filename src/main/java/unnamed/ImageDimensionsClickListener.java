/*
 * Turns a tap on the add-dimensions row into a comment event for the selected layer. It clips the
 * layer's frame to the image bounds, converts the result to fractions of the image size, and
 * publishes them on the project event bus. Empty or non-overlapping bounds show the load error
 * instead.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Log;
import android.view.View;

final class ImageDimensionsClickListener implements View.OnClickListener {
  private final InspectPropertiesFragment fragment;

  public ImageDimensionsClickListener(InspectPropertiesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    InspectPropertiesFragment fragment = this.fragment;
    int none = AddViewHolder.NONE;
    BoundsMessage bounds = fragment.dimensions;
    if (bounds.width == 0 || bounds.height == 0) {
      Log.e(fragment.getClass().getSimpleName(), "Got an empty file dimensions.");
      fragment.showLoadError();
      return;
    }
    // A missing frame or origin falls back to the default instance, so the rectangle still starts
    // at the default origin values.
    Transform frame =
        fragment.layer.origin;
    if (frame == null) {
      frame = Transform.DEFAULT_INSTANCE;
    }
    Size3 origin = frame.origin;
    if (origin == null) {
      origin = Size3.DEFAULT_INSTANCE;
    }
    RectF rect = new RectF(origin.width,
        origin.height,
        origin.width + frame.width,
        origin.height + frame.height);
    // intersect clips rect to the image in place. For a 200x100 image with a layer at (50,20)
    // sized 100x40, rect stays (50,20,150,60).
    if (!rect.intersect(new RectF(0.0F, 0.0F, fragment.dimensions.width,
        fragment.dimensions.height))) {
      rect = null;
    }
    if (rect == null) {
      fragment.showLoadError();
      return;
    }
    fragment.dismiss();
    ProjectEventBus eventSink = fragment.eventSink;
    TypedValueBuilder builder = CommentEvent.newBuilder();
    builder.setType(3);
    // For that example, top gets 20/100 = 0.2, right gets 50/200 = 0.25, left gets 100/200 = 0.5
    // and bottom gets 40/100 = 0.4.
    float top = rect.top / fragment.dimensions.height;
    float right = rect.left / fragment.dimensions.width;
    float left = rect.width() / fragment.dimensions.width;
    float bottom = rect.height() / fragment.dimensions.height;
    ProtoBuilder sheetBuilder = Sheet.DEFAULT_INSTANCE.createBuilder();
    ProtoBuilder insetsBuilder = Insets.DEFAULT_INSTANCE.createBuilder();
    // Fields are written directly into the builder's instance, so a builder flagged as built is
    // passed through copyOnWrite and unflagged first.
    if (insetsBuilder.isBuilt) {
      insetsBuilder.copyOnWrite();
      insetsBuilder.isBuilt = false;
    }
    Insets insets = (Insets) insetsBuilder.instance;
    insets.top = top;
    insets.right = right;
    insets.left = left;
    insets.bottom = bottom;
    if (sheetBuilder.isBuilt) {
      sheetBuilder.copyOnWrite();
      sheetBuilder.isBuilt = false;
    }
    Sheet sheet = (Sheet) sheetBuilder.instance;
    sheet.insets = (Insets) insetsBuilder.buildPartial();
    builder.value = (Sheet) sheetBuilder.buildPartial();
    eventSink.publishComment(builder.build());
  }
}
