/*
 * Turns a tap into a type-0 CommentEvent carrying the touched annotation's payload and publishes
 * it through the hosting AuthenticationActivity's configStore; long presses are never handled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public class DispatchAnnotationListener implements AnnotationListener {

  @Override
  public final boolean onTap(Context context, MotionEvent event, Annotatable<?> source) {
    TypedValueBuilder builder = CommentEvent.newBuilder();
    builder.setType(0);
    builder.value = source != null ? source.getPayload() : null;

    return dispatchAction(context, builder.build());
  }

  /**
   * Returns false when the built event has no data or the context's activity is not an
   * AuthenticationActivity; otherwise it publishes the event and returns true.
   */
  protected boolean dispatchAction(Context context, CommentEvent builtTypedValue) {
    if (builtTypedValue.data == null) {
      return false;
    }
    
    BaseActivity activity = ActivityUtils.findActivity(context);
    if (!(activity instanceof AuthenticationActivity)) {
      return false;
    }
    ((AuthenticationActivity) activity).configStore.publishComment(builtTypedValue);
    return true;
  }

  @Override
  public boolean onLongPress(Context context, MotionEvent motionevent, Annotatable<?> source) {
      return false;
  }

}
