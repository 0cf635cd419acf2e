/*
 * Turns a path of visual elements into a Placement2 proto and hands it to the executor for
 * Clearcut logging. logVisualElements builds the nested messages on the caller's thread. It makes
 * a Bounds from the first element's tag, an optional event code and the remaining tags as
 * ancestors, plus an optional style from the first element's metadata. These go into a
 * VisualElementEntry, which is wrapped in a Placement2. logImpression and
 * VisualElementClickListener find a path for a view and call it with event codes 0 and 4, while
 * logEventCode sends a default Placement2 with only an event code.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class VisualElementLogger {
    /**
     * The empty default Placement2, which logEventCode sends with nothing but the event code
     * attached.
     */
    private static final ProtoKey defaultLogEvent = Placement2.DEFAULT_INSTANCE;
    public static final String logTag = VisualElementLogger.class.getSimpleName();
    // Timeout for flushing events in micros.
    public static final long flushTimeoutMicros = TimeUnit.MILLISECONDS.toMicros(1000L);

    /**
     * Public so that the runnables can reach the client and its event queue.
     */
    public final ClearcutClient clearcutLogger;
    /**
     * Only sending runs on this executor; the protos are built on the calling thread.
     */
    public final Executor executor;

    /**
     * @param clearcutLogger - logger that sends the events to Clearcut
     * @param executor - runs the logging tasks
     * */
    public VisualElementLogger(ClearcutClient clearcutLogger, Executor executor) {
        this.clearcutLogger = clearcutLogger;
        this.executor = executor;
    }
    
    /**
     * Logs an impression for the visual element path bound to the given {@link View}.
     *
     * @param view a {@link View} to log an impression for
     */
    public final void logImpression(View view) {
        // Passed as the second argument of getVisualElementTree, the same parameter that
        // VisualElementClickListener names isRootPage.
        boolean bindData = true;
        try {
            VisualElementPath visualElementTree = AccessibilityHelper.getVisualElementTree(view, bindData);
            if (visualElementTree != null) {
                int layerCode = 0;
                // With code 0, logVisualElements writes no event code field, so an impression
                // carries only tags and style.
                logVisualElements(visualElementTree, layerCode);
            }
        } catch (IllegalStateException e) {
            // A null path logs nothing, and an IllegalStateException from the lookup or from
            // logVisualElements is logged and swallowed so that the caller never sees it.
            Log.e(VisualElementLogger.logTag, "Error while logging a VisualElement impression", e);
        }

    }

    public final void logEventCode(int eventCode) {
        ProtoKey defaultLogEvent = VisualElementLogger.defaultLogEvent;
        if (defaultLogEvent == null) {
            Log.e(VisualElementLogger.logTag, "A log message, or an event code, were null");
        }
        // There is no zero check here, and the runnable subtracts one, so eventCode 7 is sent as
        // 6.
        executor.execute(new ClearcutEventCodeRunnable(this, defaultLogEvent, eventCode));
    }

    /**
    * Logs an impression for the given path of visual elements.
    *
    * @param visualElementPath the {@link VisualElementPath} to log an impression for
    * @param eventCode         the event code to log, or 0 for none
    * */
    public final void logVisualElements(VisualElementPath visualElementPath, int eventCode) {
        ImmutableList2 elements = visualElementPath.elements;
        // The cast assumes an ArrayImmutableList in order to read its size field; any other list
        // implementation throws ClassCastException.
        ArrayImmutableList abstractImmutableList = (ArrayImmutableList) elements;

        String errorString1 = "The visual element visualElements should consist of at least one element";
        // An empty path, or one whose last element is not a root page, fails these checks before
        // any proto is built.
        ActivityUtils.checkState(abstractImmutableList.size > 0, errorString1);

        int lastElementIndex = abstractImmutableList.size - 1;
        String errorString2 = "The last visual element in the visualElements should have a root tag";
        // With the root last, the path runs from the logged element at index 0 out to its root
        // page.
        ActivityUtils.checkState(((VisualElement) elements.get(lastElementIndex)).isRootPage(), errorString2);

        MessageBuilder actionProtoBuilder = VisualElementEntry.DEFAULT_INSTANCE.createBuilder();
        // Bounds
        MessageBuilder boundsProtoBuilder = Bounds.DEFAULT_INSTANCE.createBuilder();

        // Add the event code in the Bounds proto.
        if(eventCode != 0) {
            // Every write to a builder's instance is guarded like this: if build() has already
            // run, copyOnWrite copies the instance first, so the message already returned is not
            // changed.
            if(boundsProtoBuilder.isBuilt) {
                boundsProtoBuilder.copyOnWrite();
                boundsProtoBuilder.isBuilt = false;
            }
            Bounds bounds = (Bounds) boundsProtoBuilder.instance;
            bounds.eventCode = eventCode - 1;
            bounds.bitField0 = 4 | bounds.bitField0;
        }
        // Tag of the first element of the visualElements list.
        int elementTag = ((VisualElement) elements.get(0)).tag.tagId;
        if(boundsProtoBuilder.isBuilt) {
            boundsProtoBuilder.copyOnWrite();
            boundsProtoBuilder.isBuilt = false;
        }
        Bounds bounds = (Bounds) boundsProtoBuilder.instance;
        // Bit 1 records that elementId is present.
        bounds.bitField0 = 1 | bounds.bitField0;
        bounds.elementId = elementTag;
        // retrieve all the tags except the first
        if(abstractImmutableList.size > 1) {
            int[] tagIds = visualElementPath.tagIds;
            // The array is computed on the first multi-element log of this path and reused
            // afterwards; it has one slot per element, in path order.
            if (tagIds == null) {
                // Tag ids of the path are computed once and cached on the path.
                ImmutableList2 pathElements = visualElementPath.elements;
                visualElementPath.tagIds = new int[((ArrayImmutableList) pathElements).size];
                int index = 0;
                while (true) {
                    tagIds = visualElementPath.tagIds;
                    if (index >= tagIds.length) {
                        break;
                    }
                    tagIds[index] = ((VisualElement) pathElements.get(index)).tag.tagId;
                    index++;
                }
            }
            // This holds because the size is above 1 and tagIds has one entry per element.
            ActivityUtils.checkArgument(tagIds.length > 1);
            int[] allTagIds = visualElementPath.tagIds;
            int ancestorCount = allTagIds.length - 1;
            int[] ancestorTagIds = new int[ancestorCount];
            // Index 0 is dropped because it is already stored as elementId; for example, ids [7,
            // 3, 1] give elementId 7 and the ancestor tags 3 then 1.
            System.arraycopy(allTagIds, 1, ancestorTagIds, 0, ancestorCount);
            for(int i = 0; i < ancestorCount; i++) {
                boundsProtoBuilder.addAncestorTag(ancestorTagIds[i]);
            }
        }

        if(actionProtoBuilder.isBuilt) {
            actionProtoBuilder.copyOnWrite();
            actionProtoBuilder.isBuilt = false;
        }

        VisualElementEntry position = (VisualElementEntry) actionProtoBuilder.instance;
        Bounds boundsMessage = (Bounds) boundsProtoBuilder.build();
        // getClass() throws NullPointerException if build() returned null, before the field is
        // assigned; position5 has the same guard.
        boundsMessage.getClass();
        position.b = boundsMessage;
        // Bit 1 of a marks bounds (b) present; bit 2 marks style (c).
        position.a = 1 | position.a;
        // Only the first element's metadata is consulted; metadata on ancestors is ignored.
        MetadataSource metadataSource = ((VisualElement) elements.get(0)).metadataSource;

        Style2 style2Nullable = null;
        ProtoKey metadata = null;
        // With no source, or when getMetadata returns null, no style is attached and bit 2 of the
        // entry stays clear.
        if(metadataSource != null) {
            metadata = metadataSource.getMetadata();
        }

        if(metadata != null) {
            // Each recognised type fills its own Style2 field and presence bit: Swatch sets d with
            // 8, Font2 c with 4, Spacing b with 2 and Spacer e with 0x10.
            if ((metadata instanceof Swatch)) {
                MessageBuilder swatchBuilder = Style2.DEFAULT_INSTANCE.createBuilder();
                Swatch swatchMessage = (Swatch) metadata;
                if(swatchBuilder.isBuilt) {
                    swatchBuilder.copyOnWrite();
                    swatchBuilder.isBuilt = false;
                }
                Style2 styleMessage = (Style2) swatchBuilder.instance;
                styleMessage.d = swatchMessage;
                styleMessage.a = 8 | styleMessage.a;
                style2Nullable = (Style2) swatchBuilder.build();
            } else if ((metadata instanceof Font2)) {
                MessageBuilder fontBuilder = Style2.DEFAULT_INSTANCE.createBuilder();
                Font2 fontMessage = (Font2) metadata;
                if(fontBuilder.isBuilt) {
                    fontBuilder.copyOnWrite();
                    fontBuilder.isBuilt = false;
                }
                Style2 s = (Style2) fontBuilder.instance;
                s.c = fontMessage;
                s.a = 4 | s.a;
                style2Nullable = (Style2) fontBuilder.build();
            } else if ((metadata instanceof Spacing)) {
                MessageBuilder spacingBuilder = Style2.DEFAULT_INSTANCE.createBuilder();
                Spacing spacingMessage = (Spacing) metadata;
                if(spacingBuilder.isBuilt) {
                    spacingBuilder.copyOnWrite();
                    spacingBuilder.isBuilt = false;
                }
                Style2 s = (Style2) spacingBuilder.instance;
                s.b = spacingMessage;
                s.a = 2 | s.a;
                style2Nullable = (Style2) spacingBuilder.build();
            } else if ((metadata instanceof Spacer)) {
                MessageBuilder spacerBuilder = Style2.DEFAULT_INSTANCE.createBuilder();
                Spacer spacerMessage = (Spacer) metadata;
                if(spacerBuilder.isBuilt) {
                    spacerBuilder.copyOnWrite();
                    spacerBuilder.isBuilt = false;
                }
                Style2 s = (Style2) spacerBuilder.instance;
                s.e = spacerMessage;
                s.a = 0x10 | s.a;
                style2Nullable = (Style2) spacerBuilder.build();
            } else {
                // An unrecognised type is logged with its canonical class name, and the entry is
                // still sent, without a style.
                String errorString3 = "Unknown metadata type: ";
                String c = logTag;
                String canonicalName = String.valueOf(metadata.getClass().getCanonicalName());

                if(canonicalName.length() != 0) {
                    errorString3 = errorString3.concat(canonicalName);
                }
                Log.e(c, errorString3);
            }

            // A style is attached only when one of the four branches built one.
            if(style2Nullable != null) {
                if(actionProtoBuilder.isBuilt) {
                    actionProtoBuilder.copyOnWrite();
                    actionProtoBuilder.isBuilt = false;
                }
                VisualElementEntry position4 = (VisualElementEntry) actionProtoBuilder.instance;
                position4.c = style2Nullable;
                position4.a = 2 | position4.a;
            }

        }

        MessageBuilder placementBuilder = Placement2.DEFAULT_INSTANCE.createBuilder();

        if(placementBuilder.isBuilt) {
            placementBuilder.copyOnWrite();
            placementBuilder.isBuilt = false;
        }

        Placement2 placementMessage = (Placement2) placementBuilder.instance;
        // The entry is built only after its bounds and any style have been set.
        VisualElementEntry position5 = (VisualElementEntry) actionProtoBuilder.build();
        position5.getClass();
        placementMessage.b = position5;
        // Bit 1 of a marks position (b) present.
        placementMessage.a = 1 | placementMessage.a;

        ProtoMessage2 protoMsg = placementBuilder.build();
        if(protoMsg == null) {
            Log.e(VisualElementLogger.logTag, "A log message was null");
        }
        // Queued for the executor, where ClearcutLogRunnable serializes and logs it; this method
        // returns without waiting.
        executor.execute(new ClearcutLogRunnable(this, protoMsg));
    }

}
