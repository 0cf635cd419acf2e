/*
 * When run, publishes a type-2 inspect-layer event to CommentEventHub, carrying the overlay's
 * scale and its source as the single record.
 */
package unnamed;

final class SendAnnotationRunnable implements Runnable {
	private final RectOverlay annotation;

	@Override
	public final void run() {
	  RectOverlay rectOverlay = annotation;
	  InspectLayerEventBuilder builder = InspectLayerEvent.builder();
	  builder.type = 2;
	  builder.setLayerScale(rectOverlay.scale);
	  builder.data = ImmutableList2.of(rectOverlay.source);
	  CommentEventHub.publishRecords(builder.build());
	}

	public SendAnnotationRunnable(RectOverlay annotation) {
	  this.annotation = annotation;
	}
}
