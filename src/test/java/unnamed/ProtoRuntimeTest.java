/*
 * Tests the message runtime with Project2 and ListProjectsResponse: wire round trips, builders
 * that leave built messages unchanged, mergeFrom, enum numbers outside PermissionLevel, and
 * rejection of truncated or mismatched bytes. The project and response helpers write fields
 * directly on a builder's instance and make a list mutable before adding to it. Both parsed and
 * built messages come back with frozen lists.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The message runtime: wire round trip, copy-on-write builders, enum numbers. */
public class ProtoRuntimeTest {

    private static Project2 project(String name, int permissionLevel) {
        MessageBuilder<Project2> builder = Project2.DEFAULT_INSTANCE.newBuilder();
        // When the builder is marked built, its instance is copied before the writes, so a message
        // already handed out is left as it was.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        builder.instance.name = name;
        builder.instance.permissionLevel = permissionLevel;
        return builder.build();
    }

    private static ListProjectsResponse response(Project2... projects) {
        MessageBuilder<ListProjectsResponse> builder = ListProjectsResponse.DEFAULT_INSTANCE.newBuilder();
        ListProjectsResponse response = builder.instance;
        for (Project2 project : projects) {
            // A fresh message's list is not modifiable, so the first add replaces it with a
            // mutable copy and later adds reuse that copy.
            if (!response.projects.isModifiable()) {
                response.projects = ProtoMessage2.mutableCopy(response.projects);
            }
            response.projects.add(project);
        }
        // Every response carries the token "next", which the builder test later expects the
        // original to keep.
        response.nextPageToken = "next";
        return builder.build();
    }

    @Test
    public void nestedMessagesListAndEnumSurviveTheWire() throws Exception {
        // Built from the enum numbers. The byte comparison below repeats them as 3 and 1, so it
        // only passes while OWNER is 3 and VIEWER is 1.
        ListProjectsResponse original = response(project("projects/1", PermissionLevel.OWNER.getNumber()),
                project("projects/2", PermissionLevel.VIEWER.getNumber()));

        byte[] bytes = original.toByteArray();
        ListProjectsResponse parsed = new ParserImpl<>(ListProjectsResponse.DEFAULT_INSTANCE).parseFrom(bytes);

        assertEquals(original, parsed);
        // Equal content in a distinct object: parsing builds a new instance.
        assertNotSame(original, parsed);
        assertEquals(original.hashCode(), parsed.hashCode());
        // The field holds a raw int, and forNumber turns it back into the constant.
        assertEquals(PermissionLevel.VIEWER, PermissionLevel.forNumber(parsed.projects.get(1).permissionLevel));
        // Equal messages built separately give the same bytes.
        assertArrayEquals(bytes, response(project("projects/1", 3), project("projects/2", 1)).toByteArray());
        // A parsed message is frozen like a built one.
        assertFalse(parsed.projects.isModifiable());
    }

    @Test
    public void builderChangesLeaveTheBuiltMessageAlone() {
        ListProjectsResponse original = response(project("projects/1", 2));

        MessageBuilder<ListProjectsResponse> builder = original.toBuilder();
        builder.build();
        // The pattern the callers use: copy once the instance has been handed out, then write.
        if (builder.c) {
            builder.i();
            builder.c = false;
        }
        ListProjectsResponse edited = (ListProjectsResponse) builder.b;
        edited.nextPageToken = "other";
        if (!edited.projects.a()) {
            edited.projects = jbv.y(edited.projects);
        }
        edited.projects.add(project("projects/9", 1));
        ListProjectsResponse changed = builder.build();

        // The original keeps its token and its single project, so the builder wrote to a copy and
        // not to the message it had already built.
        assertEquals("next", original.nextPageToken);
        assertEquals(1, original.projects.size());
        assertEquals(2, changed.projects.size());
        assertEquals("other", changed.nextPageToken);
        try {
            original.projects.add(project("projects/x", 1));
            fail("a built message's list must be frozen");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void unknownEnumNumberSurvivesAndMapsToUnrecognized() throws Exception {
        // 42 is no PermissionLevel number, yet parsing keeps it as the raw int instead of dropping
        // it.
        Project2 parsed = ProtoMessage2.parseFrom(Project2.DEFAULT_INSTANCE, project("projects/1", 42).toByteArray());

        assertEquals(42, parsed.permissionLevel);
        assertNull(PermissionLevel.forNumber(parsed.permissionLevel));
        // Callers such as Collaborator turn the missing value into UNRECOGNIZED.
        PermissionLevel level = PermissionLevel.forNumber(parsed.permissionLevel) == null
                ? PermissionLevel.UNRECOGNIZED : PermissionLevel.forNumber(parsed.permissionLevel);
        assertEquals(PermissionLevel.UNRECOGNIZED, level);
    }

    @Test
    public void truncatedOrForeignBytesAreRejected() {
        byte[] bytes = response(project("projects/1", 1)).toByteArray();
        // Dropping the last three bytes leaves the message incomplete.
        byte[] truncated = java.util.Arrays.copyOf(bytes, bytes.length - 3);
        try {
            ProtoMessage2.parseFrom(ListProjectsResponse.DEFAULT_INSTANCE, truncated);
            fail("truncated bytes parsed");
        } catch (jci expected) {
        }
        try {
            // Whole, well-formed response bytes still fail when read as a Project2, and the thrown
            // exception is an InvalidProtoException.
            ProtoMessage2.parseFrom(Project2.DEFAULT_INSTANCE, bytes);
            fail("another message's bytes parsed");
        } catch (jci expected) {
            assertTrue(expected instanceof InvalidProtoException);
        }
    }

    @Test
    public void mergeFromAppendsListsAndTakesSetFields() {
        ListProjectsResponse first = response(project("projects/1", 1));
        ListProjectsResponse second = response(project("projects/2", 2));

        MessageBuilder<ListProjectsResponse> builder = first.toBuilder();
        // The projects of second are appended after those of first instead of replacing them.
        builder.mergeFrom(second);
        ListProjectsResponse merged = builder.build();

        assertEquals(2, merged.projects.size());
        assertEquals("projects/2", merged.projects.get(1).name);
        // first still holds one project, so the merge did not write into it.
        assertEquals(1, first.projects.size());
    }
}
