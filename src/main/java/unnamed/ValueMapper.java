/*
 * A single mapper whose apply behaviour is chosen by a kind number. Each constructor overload sets
 * a fixed kind and ignores its argument. Prebuilt static instances cover most kinds, and three
 * public constructors make the rest. apply casts its input by kind and either reads a field,
 * returns a fixed reason, marks a contact session done, builds a ResultBatch or a response from a
 * failure, converts Coordinates to a RankingSignal, or unwraps a LazyValue.
 */
package unnamed;

import java.util.List;

public final class ValueMapper implements hvb
{
    /**
     * Field names follow the constructor overload used, not the behaviour. charByteConverter gets
     * kind 20 and byteByteConverter kind 19, float3DConverter 18, boolean3DConverter 17,
     * short3DConverter 15, char3DConverter 14 and byte3DConverter 13.
     */
    public static final hvb charByteConverter;
    public static final hvb byteByteConverter;
    public static final hvb float3DConverter;
    public static final hvb boolean3DConverter;
    public static final hvb short3DConverter;
    public static final hvb char3DConverter;
    public static final hvb byte3DConverter;
    /**
     * int2DConverter, short2DConverter and char2DConverter get kinds 10, 9 and 8, and
     * byte2DConverter 7. The 1D converters go float 6, boolean 5, int 4, short 3, char 2 and byte
     * 1, while defaultConverter gets 0.
     */
    public static final hvb int2DConverter;
    public static final hvb short2DConverter;
    public static final hvb char2DConverter;
    public static final hvb byte2DConverter;
    public static final hvb floatConverter;
    public static final hvb booleanConverter;
    public static final hvb intConverter;
    public static final hvb shortConverter;
    public static final hvb charConverter;
    static final hvb byteConverter;
    static final hvb defaultConverter;
    /**
     * Set once by a constructor and read only by apply. Kinds 0 to 19 have explicit branches, and
     * kind 20 falls to the default branch.
     */
    private final int kind;
    
    static {
        charByteConverter = new ValueMapper((char[])null, (byte[])null);
        byteByteConverter = new ValueMapper((byte[])null, (byte[])null);
        float3DConverter = new ValueMapper((float[][][])null);
        boolean3DConverter = new ValueMapper((boolean[][][])null);
        short3DConverter = new ValueMapper((short[][][])null);
        char3DConverter = new ValueMapper((char[][][])null);
        byte3DConverter = new ValueMapper((byte[][][])null);
        int2DConverter = new ValueMapper((int[][])null);
        short2DConverter = new ValueMapper((short[][])null);
        char2DConverter = new ValueMapper((char[][])null);
        byte2DConverter = new ValueMapper((byte[][])null);
        floatConverter = new ValueMapper((float[])null);
        booleanConverter = new ValueMapper((boolean[])null);
        intConverter = new ValueMapper((int[])null);
        shortConverter = new ValueMapper((short[])null);
        charConverter = new ValueMapper((char[])null);
        byteConverter = new ValueMapper((byte[])null);
        defaultConverter = new ValueMapper();
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // Kind 20 (charByteConverter) lands here and, like kind 3, returns the SyncState's
                // createdAt.
                return ((SyncState)o).createdAt;
            }
            case 0: {
                final ParcelableEntry parcelableEntry = (ParcelableEntry)o;
                // PROFILE_ID entries map to their profile id string, and every other type to its
                // value string.
                if (parcelableEntry.getType() == ContactMethodType.PROFILE_ID) {
                    return parcelableEntry.getProfileId().toString();
                }
                return parcelableEntry.getValue().toString();
            }
            case 1: {
                // LookupSession uses this item count, through byteConverter, to size its counts
                // array.
                return ((ItemCollection)o).items.size();
            }
            case 2: {
                return ((LookupSession)o).options;
            }
            case 3: {
                return ((SyncState)o).createdAt;
            }
            case 4: {
                return ((Token)o).value;
            }
            case 5: {
                return StatusReason.WAITED_FOR_RESULTS;
            }
            case 6: {
                return ((LookupSession)o).config;
            }
            case 7: {
                return ((ItemGroup)o).getId();
            }
            case 8: {
                final ContactSession session = (ContactSession)o;
                // Kinds 8, 9 and 10 behave the same way: they mark the session done and return the
                // same object.
                ContactSessionUtils.markAsDone(session);
                return session;
            }
            case 9: {
                final ContactSession session2 = (ContactSession)o;
                ContactSessionUtils.markAsDone(session2);
                return session2;
            }
            case 10: {
                final ContactSession session3 = (ContactSession)o;
                ContactSessionUtils.markAsDone(session3);
                return session3;
            }
            case 11: {
                final List list = (List)o;
                final ResultBatchBuilder builder = ResultBatch.newBuilder();
                // Kind 11 passes ResultOrderComparator.ORDER and the list to hzi.t to get the
                // items, and builds a batch with kind 2 and flags 4.
                builder.setItems(hzi.t(ResultOrderComparator.ORDER, list));
                builder.kind = 2;
                builder.flags = 4;
                return builder.build();
            }
            case 12: {
                final hzi list2 = (hzi)o;
                final ResultBatchBuilder builder2 = ResultBatch.newBuilder();
                builder2.flags = 5;
                // Flags are 5 either way. A null list gives a batch of kind 18 with the builder's
                // default items. Otherwise each ProtoMessage becomes a SessionState2 with
                // DIRECTORY as its source, in a batch of kind 2.
                if (list2 == null) {
                    builder2.kind = 18;
                }
                else {
                    final hzd listBuilder = hzi.z(list2.size());
                    for (int size = list2.size(), i = 0; i < size; ++i) {
                        final ProtoMessage protoMessage = (ProtoMessage)list2.get(i);
                        final SessionStateBuilder stateBuilder = SessionState2.newBuilder();
                        stateBuilder.setMessage(protoMessage);
                        stateBuilder.setSourceType(Provenance.DIRECTORY);
                        listBuilder.g(stateBuilder.build());
                    }
                    builder2.kind = 2;
                    builder2.setItems(listBuilder.f());
                }
                return builder2.build();
            }
            case 13: {
                final LookupFailure failure = (LookupFailure)o;
                final GetPeopleResponseBuilder responseBuilder = GetPeopleResponse.newBuilder();
                // Kinds 13 and 15 copy the failure's status into a GetPeopleResponse or an
                // ErrorResponse. Kind 14 takes its status from MetricCodeMapper.errorCodeOf
                // instead.
                responseBuilder.status = failure.getStatus();
                return responseBuilder.build();
            }
            case 14: {
                final LookupFailure failure2 = (LookupFailure)o;
                final ListPeopleByKnownIdResponseBuilder responseBuilder2 = ListPeopleByKnownIdResponse.newBuilder();
                responseBuilder2.status = MetricCodeMapper.errorCodeOf(failure2);
                return responseBuilder2.build();
            }
            case 15: {
                final LookupFailure failure3 = (LookupFailure)o;
                final String tag = ResponseConstants.TAG;
                final ErrorResponseBuilder responseBuilder3 = ErrorResponse.newBuilder();
                responseBuilder3.status = failure3.getStatus();
                return responseBuilder3.build();
            }
            case 16: {
                final List list3 = (List)o;
                final ResultBatchBuilder builder3 = ResultBatch.newBuilder();
                // Kind 16 builds a batch of kind 2 with flags 2, carrying a source status of code
                // 5, reason WAITED_FOR_RESULTS and count 1.
                builder3.setItems(list3);
                builder3.kind = 2;
                builder3.flags = 2;
                final ResultStatusBuilder statusBuilder = ResultStatus.newBuilder();
                statusBuilder.code = 5;
                statusBuilder.setReason(StatusReason.WAITED_FOR_RESULTS);
                statusBuilder.count = 1;
                builder3.source = statusBuilder.build();
                return builder3.build();
            }
            case 17: {
                return ((ResultWrapper)o).result;
            }
            case 18: {
                final Coordinates coordinates = (Coordinates)o;
                final RankingSignalBuilder signalBuilder = RankingSignal.newBuilder();
                int n = 0;
                // Coordinate kinds 0 to 18 map to n equal to kind plus 2. Any other kind leaves n
                // at 0, which becomes 1 below.
                switch (coordinates.kind) {
                    case 0: {
                        n = 2;
                        break;
                    }
                    case 1: {
                        n = 3;
                        break;
                    }
                    case 2: {
                        n = 4;
                        break;
                    }
                    case 3: {
                        n = 5;
                        break;
                    }
                    case 4: {
                        n = 6;
                        break;
                    }
                    case 5: {
                        n = 7;
                        break;
                    }
                    case 6: {
                        n = 8;
                        break;
                    }
                    case 7: {
                        n = 9;
                        break;
                    }
                    case 8: {
                        n = 10;
                        break;
                    }
                    case 9: {
                        n = 11;
                        break;
                    }
                    case 10: {
                        n = 12;
                        break;
                    }
                    case 11: {
                        n = 13;
                        break;
                    }
                    case 12: {
                        n = 14;
                        break;
                    }
                    case 13: {
                        n = 15;
                        break;
                    }
                    case 14: {
                        n = 16;
                        break;
                    }
                    case 15: {
                        n = 17;
                        break;
                    }
                    case 16: {
                        n = 18;
                        break;
                    }
                    case 17: {
                        n = 19;
                        break;
                    }
                    case 18: {
                        n = 20;
                        break;
                    }
                }
                SignalType signalType;
                // Both 1 and 2 have no case and yield UNKNOWN. For example, kind 1 gives n 3 and
                // TIMES_CONTACTED, and kind 18 gives n 20 and FIELD_IS_SUPER_PRIMARY.
                switch ((n != 0) ? n : 1) {
                    default: {
                        signalType = SignalType.UNKNOWN;
                        break;
                    }
                    case 3: {
                        signalType = SignalType.TIMES_CONTACTED;
                        break;
                    }
                    case 4: {
                        signalType = SignalType.SECONDS_SINCE_LAST_TIME_CONTACTED;
                        break;
                    }
                    case 5: {
                        signalType = SignalType.IS_SECONDARY_GOOGLE_ACCOUNT;
                        break;
                    }
                    case 6: {
                        signalType = SignalType.FIELD_TIMES_USED;
                        break;
                    }
                    case 7: {
                        signalType = SignalType.FIELD_SECONDS_SINCE_LAST_TIME_USED;
                        break;
                    }
                    case 8: {
                        signalType = SignalType.IS_CONTACT_STARRED;
                        break;
                    }
                    case 9: {
                        signalType = SignalType.HAS_POSTAL_ADDRESS;
                        break;
                    }
                    case 10: {
                        signalType = SignalType.HAS_NICKNAME;
                        break;
                    }
                    case 11: {
                        signalType = SignalType.HAS_BIRTHDAY;
                        break;
                    }
                    case 12: {
                        signalType = SignalType.HAS_CUSTOM_RINGTONE;
                        break;
                    }
                    case 13: {
                        signalType = SignalType.HAS_AVATAR;
                        break;
                    }
                    case 14: {
                        signalType = SignalType.IS_SENT_TO_VOICEMAIL;
                        break;
                    }
                    case 15: {
                        signalType = SignalType.IS_PINNED;
                        break;
                    }
                    case 16: {
                        signalType = SignalType.PINNED_POSITION;
                        break;
                    }
                    case 17: {
                        signalType = SignalType.NUM_COMMUNICATION_CHANNELS;
                        break;
                    }
                    case 18: {
                        signalType = SignalType.NUM_RAW_CONTACTS;
                        break;
                    }
                    case 19: {
                        signalType = SignalType.FIELD_IS_PRIMARY;
                        break;
                    }
                    case 20: {
                        signalType = SignalType.FIELD_IS_SUPER_PRIMARY;
                        break;
                    }
                }
                signalBuilder.setType(signalType);
                // latitude becomes the signal's value and longitude its weight.
                signalBuilder.setValue(coordinates.latitude);
                signalBuilder.setWeight(coordinates.longitude);
                return signalBuilder.build();
            }
            case 19: {
                // Kind 19 (byteByteConverter) unwraps the LazyValue by calling its get.
                return ((LazyValue)o).get();
            }
        }
    }
    
    /**
     * No constructor reads its argument. Only the overload chosen by the static type of the
     * argument decides kind; for example, (byte[])null gives 1 and no argument gives 0.
     */
    private ValueMapper() {
        this.kind = 0;
    }
    
    private ValueMapper(final byte[] array) {
        this.kind = 1;
    }
    
    private ValueMapper(final byte[] array, final byte[] array2) {
        this.kind = 19;
    }
    
    private ValueMapper(final char[] array) {
        this.kind = 2;
    }
    
    private ValueMapper(final char[] array, final byte[] array2) {
        this.kind = 20;
    }
    
    private ValueMapper(final float[] array) {
        this.kind = 6;
    }
    
    private ValueMapper(final int[] array) {
        this.kind = 4;
    }
    
    private ValueMapper(final short[] array) {
        this.kind = 3;
    }
    
    private ValueMapper(final boolean[] array) {
        this.kind = 5;
    }
    
    private ValueMapper(final byte[][] array) {
        this.kind = 7;
    }
    
    private ValueMapper(final char[][] array) {
        this.kind = 8;
    }
    
    /**
     * Public, with no static instance: it makes the kind 12 mapper that turns a list of
     * ProtoMessages into a directory-sourced batch.
     */
    public ValueMapper(final float[][] array) {
        this.kind = 12;
    }
    
    private ValueMapper(final int[][] array) {
        this.kind = 10;
    }
    
    private ValueMapper(final short[][] array) {
        this.kind = 9;
    }
    
    /**
     * Public, with no static instance: it makes the kind 11 mapper that builds a flags 4 batch
     * from a list.
     */
    public ValueMapper(final boolean[][] array) {
        this.kind = 11;
    }
    
    private ValueMapper(final byte[][][] array) {
        this.kind = 13;
    }
    
    private ValueMapper(final char[][][] array) {
        this.kind = 14;
    }
    
    private ValueMapper(final float[][][] array) {
        this.kind = 18;
    }
    
    /**
     * Public, with no static instance: it makes the kind 16 mapper whose batch carries a
     * WAITED_FOR_RESULTS status.
     */
    public ValueMapper(final int[][][] array) {
        this.kind = 16;
    }
    
    private ValueMapper(final short[][][] array) {
        this.kind = 15;
    }
    
    private ValueMapper(final boolean[][][] array) {
        this.kind = 17;
    }
}
