/*
 * Starts one layer image load when subscribed. The layer name, which holds the image URL, becomes
 * an image model. The sizer's imageLoader loads it, with a ResultCallbackWrapper that passes the
 * result to the emitter. The request is then given the target width and height.
 */
package unnamed;

import android.util.Size;

final class BitmapEmitter implements kmi {

  private final ImageSizer sizer;
  private final LayerRequest request;
  private final Size targetSize;

  @Override
  public final void a(kmh emitter) {
    ImageSizer sizer = this.sizer;
    LayerRequest request = this.request;
    Size targetSize = this.targetSize;
    Object model = ImageUtils.toImageModel(request.layerName);
    aks requestBuilder = (aks) sizer.imageLoader
      .load(model)
      .c(new ResultCallbackWrapper<>(emitter))
      .o(aob.c);

    int width =
      targetSize.getWidth();

    int height =
      targetSize.getHeight();

    ImageLoader bitmapRef = requestBuilder.a;
    requestBuilder.m(new aye<>(bitmapRef, width, height));
  }

  public BitmapEmitter(ImageSizer sizer, LayerRequest request, Size target) {
    this.sizer = sizer;
    this.request = request;
    this.targetSize = target;
  }
}
