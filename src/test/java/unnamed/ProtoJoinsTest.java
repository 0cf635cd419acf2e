/*
 * Exercises small mapping pieces under the message converters. TranscodingStateMapper maps between
 * raw and app transcoding states. ProtoConverter turns Settings2 into ProjectMetadata and back. A
 * FieldMask path travels inside a FileEnvelope across serialization. ProtoEnums handles number and
 * case lookups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Enum mappers and message joins the converters rest on. */
public class ProtoJoinsTest {

    @Test
    public void transcodingStatusMapsByTheMappersOrder() {
        TranscodingStateMapper mapper = new TranscodingStateMapper();
        // 4 is a stream that is ready while still transcoding: shown as in progress.
        assertEquals(TranscodingState.IN_PROGRESS, mapper.convert(RawTranscodingState.forNumber(4)));
        assertEquals(TranscodingState.SUCCESS, mapper.convert(RawTranscodingState.forNumber(2)));
        // 9 is outside the raw enum, so forNumber returns null rather than UNRECOGNIZED.
        assertNull(RawTranscodingState.forNumber(9));
        // UNRECOGNIZED passes straight through as UNRECOGNIZED.
        assertEquals(TranscodingState.UNRECOGNIZED, mapper.convert(RawTranscodingState.UNRECOGNIZED));
        // getSettingsMapper maps the other way, from app state back to the raw enum.
        assertEquals(RawTranscodingState.FAILURE, mapper.getSettingsMapper().convert(TranscodingState.FAILURE));
    }

    @Test
    public void userSettingsSurviveTheTripThroughProjectMetadata() {
        MessageBuilder<Settings2> builder = Settings2.DEFAULT_INSTANCE.newBuilder();
        builder.instance.id = "users/7";
        builder.instance.displayName = "Ada";
        builder.instance.email = "ada@example.com";
        builder.instance.avatarUrl = "https://example.com/a.png";
        builder.instance.status = 2;
        Settings2 settings = builder.build();

        // fromSnapshot puts the display name into name and the email into title.
        ProjectMetadata user = (ProjectMetadata) ProtoConverter.getInstance().fromSnapshot(settings);
        // The user's name and email are where the collaborator and account code read them.
        assertEquals("Ada", user.name);
        assertEquals("ada@example.com", user.title);
        // toSnapshot rebuilds an equal Settings2, so id, avatar url and status also survive, not
        // only the two fields checked above.
        assertEquals(settings, ProtoConverter.getInstance().toSnapshot(user));
    }

    @Test
    public void updateMaskPathsTravelInTheEnvelope() throws Exception {
        MessageBuilder<FieldMask> mask = FieldMask.DEFAULT_INSTANCE.m();
        mask.P("description");
        MessageBuilder<FileEnvelope> envelope = FileEnvelope.DEFAULT_INSTANCE.m();
        envelope.instance.metadata = mask.build();
        FileEnvelope sent = envelope.build();

        // Parsing the serialized envelope shows that the mask and its single path are kept on the
        // wire.
        FileEnvelope received = ProtoMessage2.parseFrom(FileEnvelope.DEFAULT_INSTANCE, sent.toByteArray());
        assertEquals(1, received.metadata.paths.size());
        assertEquals("description", received.metadata.paths.get(0));
    }

    @Test
    public void unknownEnumNumbersMapToKindZero() {
        // Known number 2 maps to 3; unknown 99 falls back to 0.
        assertEquals(3, ProtoEnums.fromNumber(2));
        assertEquals(0, ProtoEnums.fromNumber(99));
        // forNumber gives 0 for 13, while 12 round-trips through forNumber and getNumber.
        assertEquals(0, ProtoEnums.forNumber(13));
        assertEquals(12, ProtoEnums.getNumber(ProtoEnums.forNumber(12)));
        // An unset oneof is case 3, so callers' case 0 check only catches unknown arms.
        assertEquals(3, ProtoEnums.toCase(ProtoMessage.DEFAULT_INSTANCE.kind));
        // 5 is no known arm and maps to case 0.
        assertEquals(0, ProtoEnums.toCase(5));
    }
}
