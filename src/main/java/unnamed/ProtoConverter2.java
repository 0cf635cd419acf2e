/*
 * Serializes proto messages into byte arrays for blob columns, parses such arrays back, and maps
 * two enums to and from stored integers. Every parse helper parses against its type's default
 * instance with an empty extension registry. If parsing throws ProtoException, the helper logs the
 * error under TAG and returns that default instance, so callers never see that exception and
 * cannot tell a bad blob from an empty message. The kind helpers form a round trip in which
 * UNRECOGNIZED is stored as -1, while the permission helpers pass numbers straight through.
 */
package unnamed;

import android.util.Log;

/**
 * Static helpers that convert protos and proto enums to and from the forms stored in the database.
 */
public final class ProtoConverter2 {
    /**
     * Simple class name, used as the tag for every parse failure logged below.
     */
    private static final String TAG = ProtoConverter2.class.getSimpleName();

    /**
     * Serializes the whole message; each toBytes helper here is paired with the parse helper of
     * the same type, which reverses it.
     */
    public static byte[] projectToBytes(final Project2 project) {
        return project.toByteArray();
    }

    public static byte[] fileToBytes(final EntryMessage file) {
        return file.toByteArray();
    }

    public static byte[] linkToBytes(final Link3 link) {
        return link.toByteArray();
    }

    public static byte[] collaboratorToBytes(final Collaborator2 collaborator) {
        return collaborator.toByteArray();
    }

    public static byte[] flowToBytes(final Document2 flow) {
        return flow.toByteArray();
    }

    public static byte[] commentToBytes(final Sheet comment) {
        return comment.toByteArray();
    }

    public static byte[] replyToBytes(final Connection reply) {
        return reply.toByteArray();
    }

    public static byte[] inspectLayerToBytes(final Group inspectLayer) {
        return inspectLayer.toByteArray();
    }

    public static Project2 parseProject(final byte[] project) {
        try {
            return BaseMessage.parseFrom(Project2.DEFAULT_INSTANCE, project,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            // The failure is logged rather than thrown; control then falls through to return the
            // default instance.
            Log.e(TAG, "Could not deserialize a project.", e);
        }
        return Project2.DEFAULT_INSTANCE;
    }

    public static EntryMessage parseFile(final byte[] file) {
        try {
            return BaseMessage.parseFrom(EntryMessage.DEFAULT_INSTANCE, file,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            // A corrupt version blob read by VersionCursorMapper ends up here and becomes
            // EntryMessage.DEFAULT_INSTANCE in the entity it builds.
            Log.e(TAG, "Could not deserialize a file.", e);
        }
        return EntryMessage.DEFAULT_INSTANCE;
    }

    public static Link3 parseLink(final byte[] link) {
        try {
            return BaseMessage.parseFrom(Link3.DEFAULT_INSTANCE, link,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a link.", e);
        }
        return Link3.DEFAULT_INSTANCE;
    }

    public static Collaborator2 parseCollaborator(final byte[] collaborator) {
        try {
            return BaseMessage.parseFrom(Collaborator2.DEFAULT_INSTANCE, collaborator,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a collaborator.", e);
        }
        return Collaborator2.DEFAULT_INSTANCE;
    }

    public static Document2 parseFlow(final byte[] flow) {
        try {
            return BaseMessage.parseFrom(Document2.DEFAULT_INSTANCE, flow,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a flow.", e);
        }
        return Document2.DEFAULT_INSTANCE;
    }

    public static Sheet parseComment(final byte[] comment) {
        try {
            return BaseMessage.parseFrom(Sheet.DEFAULT_INSTANCE, comment,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a comment.", e);
        }
        return Sheet.DEFAULT_INSTANCE;
    }

    public static Connection parseReply(final byte[] reply) {
        try {
            return BaseMessage.parseFrom(Connection.DEFAULT_INSTANCE, reply,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a reply.", e);
        }
        return Connection.DEFAULT_INSTANCE;
    }

    public static Group parseInspectLayer(final byte[] inspectLayer) {
        try {
            return BaseMessage.parseFrom(Group.DEFAULT_INSTANCE, inspectLayer,
                    /* extensionRegistry= */ ProtoExtensionRegistry.empty());
        } catch (ProtoException e) {
            Log.e(TAG, "Could not deserialize a inspect layer.", e);
        }
        return Group.DEFAULT_INSTANCE;
    }


    /**
     * Converts a stored number with {@link LayerKind#forNumber(int)}, except that negative numbers
     * map to {@link LayerKind#UNRECOGNIZED}.
     */
    public static LayerKind kindFromNumber(final int value) {
        // Example: the -1 that kindToNumber writes for UNRECOGNIZED comes back as UNRECOGNIZED
        // without reaching forNumber; 0 or any positive value goes to forNumber.
        return value < 0 ? LayerKind.UNRECOGNIZED: LayerKind.forNumber(value);
    }

    public static int kindToNumber(final LayerKind kind) {
        // UNRECOGNIZED is written as -1 so kindFromNumber can restore it; every other kind is
        // stored as its own number.
        return kind == LayerKind.UNRECOGNIZED ? -1 : kind.getNumber();
    }

    public static PermissionLevel stateFromNumber(final int value) {
        // No special case here: negative or unknown numbers get whatever PermissionLevel.forNumber
        // returns.
        return PermissionLevel.forNumber(value);
    }

    public static int stateToNumber(final PermissionLevel state) {
        // Stores the enum's number as is; stateFromNumber reverses it.
        return state.getNumber();
    }

    // Not allowed to make an instance of this class.
    private ProtoConverter2() {
    }
}
