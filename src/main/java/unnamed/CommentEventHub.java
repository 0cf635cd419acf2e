/*
 * Holds process-wide observable channels for comment annotation types and inspect-layer record
 * events, plus per-instance dependencies that ReplyInsertTask reads. The annotation-type channel
 * is seeded with the comment-only set on its first read, and the setters push new values through
 * publish.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommentEventHub {

    public static ObservableData<AnnotationTypeSet<ItemKind>> getCommentSource() {
        MutableData<AnnotationTypeSet<ItemKind>> liveData = sourceSubject;
        // Seeds only when nothing has been set yet, so a value published earlier through
        // setCommentSource is kept.
        if (liveData.getValue() == null) {
            liveData.setValue(commentSource);
        }
        return liveData;
    }

    public static void setCommentSource(AnnotationTypeSet<ItemKind> annotationTypeSet) {
        sourceSubject.publish(annotationTypeSet);
    }

    public static void publishRecords(InspectLayerEvent<List<Group>> inspectLayerEvent) {
        recordSubject.publish(inspectLayerEvent);
    }

    public InspectLayerDao metadataStore;
    public Provider<InspectContext> repoProvider;
    public ExecutorService executor;
    public static final AnnotationTypeSet<ItemKind> commentSource = AnnotationTypeSet.of(ItemKind.COMMENT);
    private static final MutableData<AnnotationTypeSet<ItemKind>> sourceSubject = new MutableData<>();
    public static final SingleEventLiveData<InspectLayerEvent<List<Group>>> recordSubject = new SingleEventLiveData<>();


}
