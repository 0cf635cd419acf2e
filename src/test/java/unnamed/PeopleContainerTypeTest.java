/*
 * Checks how CHAR_BYTE_MAPPER turns an identifier message into a BooleanCubeParcelable whose type
 * comes from the stored index code. Codes 4 and 13 give CONTACT and AFFINITY, while 99 and 0 give
 * UNKNOWN_CONTAINER. The container helper builds each input, and the tests read only the id and
 * type of the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The stored container code of an identifier becomes a ContainerType (DispatchFunction kind 20). */
public class PeopleContainerTypeTest {

    private static BooleanCubeParcelable container(String id, int code) {
        MessageBuilder<IdentifierProto> builder = IdentifierProto.DEFAULT_INSTANCE.newBuilder();
        // When the builder reports it was already built, its instance is copied before the writes
        // below.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        builder.instance.id = id;
        builder.instance.index = code;
        return (BooleanCubeParcelable) DispatchFunction.CHAR_BYTE_MAPPER.apply(builder.build());
    }

    @Test
    public void knownCodesMapThroughHermeticOverrides() {
        BooleanCubeParcelable contact = container("c1", 4);
        assertEquals("c1", contact.id);
        assertEquals(ContainerType.CONTACT, contact.type);
        assertEquals(ContainerType.AFFINITY, container("a", 13).type);
    }

    @Test
    public void unknownCodesGiveUnknownContainer() {
        assertEquals(ContainerType.UNKNOWN_CONTAINER, container("x", 99).type);
        assertEquals(ContainerType.UNKNOWN_CONTAINER, container("x", 0).type);
        // 12 has no ContainerType constant, so forNumber gives null rather than a fallback value.
        assertEquals(null, ContainerType.forNumber(12));
    }
}
