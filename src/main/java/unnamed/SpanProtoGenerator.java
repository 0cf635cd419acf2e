package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generates {@link SpanProto} instances from a given {@link Span}, flattening all descendant spans
 * into a list.
 */
final class SpanProtoGenerator {

  public static final GoogleLogger LOGGER = GoogleLogger.k(
      "com/google/android/libraries/performance/primes/metrics/trace/SpanProtoGenerator");

  public final Span span;
  /**
   * Starts at 1 and is shared across every call on this generator, so ids keep counting.
   */
  private long nextSpanId;

  public SpanProtoGenerator(Span span) {
    this.span = span;
    this.nextSpanId = 1;
  }

  /**
   * Flattens the given {@link Span} into a list of {@link SpanProto} instances.
   *
   * <p>IDs are assigned to the {@link SpanProto}s as follows:
   *
   * <ul>
   * <li>The root span in the set is assigned an ID of 1.
   * <li>Each descendant span is assigned a sequential ID as it is recursed, starting at 2.
   * </ul>
   */
  public final void addSpanProtos(Span span, long parentSpanId, ArrayList<SpanProto> list) {
    List<Span> children;
    // children is null once a pass has consumed it, so a span emits its children only once. Later
    // passes treat it as childless.
    if (span.children == null) {
      if (span.children == null) {
        children = Collections.emptyList();
      } else {
         children = span.children;
      }
    } else {
      children = span.children;
      // Clearing the field takes ownership of the list and makes addChildren drop later additions.
      span.children = null;
    }

    // A span that tracks children but has none produces no proto.
    if (span.isTrackingChildren() && children.isEmpty()) {
      return;
    }
    MessageBuilder spanBuilder = SpanProto.DEFAULT_INSTANCE.createBuilder();
    String name = span.name;
    // A builder that has already built must copy its instance before any field is changed.
    if (spanBuilder.isBuilt) {
      spanBuilder.copyOnWrite();
      spanBuilder.isBuilt = false;
    }
    SpanProto spanProto = (SpanProto) spanBuilder.instance;
    name.getClass();
    spanProto.bitField0 |= 1;
    spanProto.name = name;
    long startTime = span.startTime;
    spanProto.bitField0 |= 0x20;
    spanProto.startTime = startTime;
    long endTime = span.endTime;
    spanProto.bitField0 |= 0x40;
    // -1 marks an open span and is kept as is. For example, start 100 and end 250 give a duration
    // of 150.
    spanProto.duration = endTime == -1 ? endTime : endTime - startTime;
    spanProto.bitField0 |= 0x100;
    spanProto.threadId = span.threadId;
    long id = nextSpanId++;
    spanProto.bitField0 |= 8;
    spanProto.id = id;
    spanProto.bitField0 |= 0x10;
    spanProto.parentId = parentSpanId;
    // Kind 2 maps to span type 1 and kind 4 to type 4. Every other kind maps to 0, and bit 0x200
    // is always set.
    switch (span.kind - 1) {
      case 1:
        spanProto.spanType = 1;
        spanProto.bitField0 |= 0x200;
        break;
      case 3:
        spanProto.spanType = 4;
        spanProto.bitField0 |= 0x200;
        break;
      default:
        spanProto.spanType = 0;
        spanProto.bitField0 |= 0x200;
        break;
    }
    if (span.isTrackingChildren()) {
      // The early return guarantees the list is not empty. Duration runs to the last child's end:
      // start 100 with a last child ending at 400 gives 300.
      Span lastChild = children.get(children.size() - 1);
      long duration = lastChild.endTime - span.startTime;
      if (spanBuilder.isBuilt) {
        spanBuilder.copyOnWrite();
        spanBuilder.isBuilt = false;
      }
      SpanProto trackedProto = (SpanProto) spanBuilder.instance;
      trackedProto.bitField0 |= 0x40;
      trackedProto.duration = duration;
    }
    list.add((SpanProto) spanBuilder.build());
    for (Span child : children) {
      // Children take this span's id as their parent. Ids follow depth-first pre-order: root 1,
      // first child 2, its child 3, next child 4.
      addSpanProtos(child, ((SpanProto) spanBuilder.instance).id, list);
    }
  }
}
