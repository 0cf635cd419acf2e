/*
 * Maps one LayerRequest to a DeferredResult that loads its bitmap. It records the file name
 * against the layer name in the shared PrototypeParts map builder, which DrawableObserver later
 * builds into imageMap. It computes the load size from the layer bounds and the target size, then
 * wraps a BitmapEmitter with ThreadPolicy.BUFFER.
 */
package unnamed;

import android.util.Size;
import android.util.SizeF;

public final class LayerSizeMapper implements knh {

  private final ImageSizer sizer;
  private final PrototypeParts state;
  private final Size targetSize;

  @Override
  public final Object a(Object argument) {
    ImageSizer sizer = this.sizer;
    PrototypeParts state = this.state;
    Size target = this.targetSize;
    LayerRequest request = (LayerRequest)argument;

    String fileName = request.fileName;
    String layerName = request.layerName;
    if (state.artboardIndex == null) {
      state.artboardIndex = hzo.h();
    }
    state.artboardIndex.put(fileName, layerName);
    Transform dims = request.dimensions;
    {
      Size targetSize =
        ImageSizer.computeTargetSize(target, new SizeF(dims.width, dims.height));
      DeferredResult res = DeferredResult.create(new BitmapEmitter(sizer, request, targetSize), ThreadPolicy.BUFFER);
      return res;
    }
  }

  public LayerSizeMapper(ImageSizer sizer, PrototypeParts state, Size targetSize) {
    this.sizer = sizer;
    this.state = state;
    this.targetSize = targetSize;
  }
}
