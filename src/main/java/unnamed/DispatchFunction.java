/*
 * Packs twenty-one unrelated one-argument mappings into one Mapper class, choosing the mapping by
 * kind. Each public constant is built through a private constructor whose null array argument type
 * only selects the overload, and so the kind, and apply switches on it. Mappings include reading a
 * Tag's value, listing visible cell attributes, logging an exception into an absent value, summing
 * relation counts, reading headers and flags, building account identities and converting
 * identifiers into parcelables. Every instance is stateless apart from kind, so the constants can
 * be shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class DispatchFunction implements Mapper {
    /**
     * Kind 20, handled after the switch: an IdentifierProto becomes a BooleanCubeParcelable.
     */
    public static final Mapper CHAR_BYTE_MAPPER = new DispatchFunction((char[]) null, (byte[]) null);
    /**
     * Kind 19: an RpcStarted maps to its descriptor's service name.
     */
    public static final Mapper BYTE_BYTE_MAPPER = new DispatchFunction((byte[]) null, (byte[]) null);
    /**
     * Kind 18: a ParcelableEntry maps to the id of its details' source.
     */
    public static final Mapper FLOAT_CUBE_MAPPER = new DispatchFunction((float[][][])null);
    /**
     * Kind 17: true only for a relation that is present and selected.
     */
    public static final Mapper BOOLEAN_CUBE_MAPPER = new DispatchFunction((boolean[][][])null);
    /**
     * Kind 16: true only for a relation that is present and enabled.
     */
    public static final Mapper INT_CUBE_MAPPER = new DispatchFunction((int[][][])null);
    /**
     * Kind 15: true only for a ParcelableRelation whose enabled field is set.
     */
    public static final Mapper SHORT_CUBE_MAPPER = new DispatchFunction((short[][][])null);
    /**
     * Kind 14: an AccountKey maps to its email identity, plus login info when logged in.
     */
    public static final Mapper CHAR_CUBE_MAPPER = new DispatchFunction((char[][][])null);
    /**
     * Kinds 13, 12, 11 and 10 on this and the next three lines all return a RequestHeaderProto's
     * header.
     */
    public static final Mapper BYTE_CUBE_MAPPER = new DispatchFunction((byte[][][])null);
    public static final Mapper FLOAT_SQUARE_MAPPER = new DispatchFunction((float[][])null);
    public static final Mapper BOOLEAN_SQUARE_MAPPER = new DispatchFunction((boolean[][])null);
    public static final Mapper INT_SQUARE_MAPPER = new DispatchFunction((int[][])null);
    /**
     * Kind 9: a CellListRelation maps to its relation, which may be null.
     */
    public static final Mapper SHORT_SQUARE_MAPPER = new DispatchFunction((short[][])null);
    /**
     * Kind 8: a ParcelableCellListRelation is copied field by field into a new built event.
     */
    public static final Mapper CHAR_SQUARE_MAPPER = new DispatchFunction((char[][])null);
    /**
     * Kind 7: a CellListRelation maps to the sum of its relation counts.
     */
    public static final Mapper BYTE_SQUARE_MAPPER = new DispatchFunction((byte[][])null);
    /**
     * Kind 6: a TinkleBorg maps to its value.
     */
    public static final Mapper FLOAT_MAPPER = new DispatchFunction((float[])null);
    /**
     * Kind 5: a QuotaLimit's max maps to an InternalExternalState.
     */
    public static final Mapper BOOLEAN_MAPPER = new DispatchFunction((boolean[])null);
    /**
     * Kind 4: a SendResult goes through SendResultMapper.
     */
    public static final Mapper INT_MAPPER = new DispatchFunction((int[])null);
    /**
     * Kind 3: a String goes through StringConverter.
     */
    public static final Mapper SHORT_MAPPER = new DispatchFunction((short[])null);
    /**
     * Kind 2: a RuntimeException is logged and replaced by an absent optional.
     */
    public static final Mapper CHAR_MAPPER = new DispatchFunction((char[])null);
    /**
     * Kind 1: a CellItem maps to an immutable list of its visible mapped attributes.
     */
    public static final Mapper BYTE_MAPPER = new DispatchFunction((byte[])null);
    /**
     * Kind 0: a Tag maps to its value string; Tag.concat uses this to join tag values.
     */
    static final Mapper STRING_EXTRACTOR = new DispatchFunction();
    // Selects which mapping apply() performs; set by the chosen constructor.
    private final int kind;

    @Override
    public final Object apply(Object object) {
        // Each case casts its input to the type it expects, so an input of another type throws
        // ClassCastException; kind 20 has no case and falls out of the switch.
        switch (this.kind) {
            case 0: {
                return ((Tag) object).value;
            }
            case 1: {
                CellItem cellItem = (CellItem) object;
                int flags = CellItemDefaults.FLAGS;
                CellItemAttributes cellItemAttributes = cellItem.getAttributes();
                ArrayList<Object> list = new ArrayList<Object>();
                for (CellItemAttribute item : (Iterable<CellItemAttribute>) cellItemAttributes) {
                    // Hidden attributes are skipped; the rest go through the default attribute
                    // mapper, in the attributes' iteration order.
                    if (item.value.isHidden()) continue;
                    list.add(CellItemAttributeMappers.DEFAULT.apply(item));
                }
                return ImmutableList2.copyOf(list);
            }
            case 2: {
                // The exception is logged only at info level and turned into
                // AbsentOptional.INSTANCE, so it does not propagate to the caller.
                RuntimeException runtimeException = (RuntimeException) object;
                ClearcutSnapshotLog.LOGGER.atInfo().withCause(runtimeException).withLogSite("com/google/android/libraries/performance/primes/transmitter/clearcut/ClearcutMetricSnapshotBuilder", "lambda$buildExtension$0", 66, "ClearcutMetricSnapshotBuilder.java").log("Failed to set Account Name, falling back to Zwieback logging.");
                return AbsentOptional.INSTANCE;
            }
            case 3: {
                String string1 = (String) object;
                return StringConverter.convert(string1);
            }
            case 4: {
                SendResult sendResult = (SendResult) object;
                return SendResultMapper.map(sendResult);
            }
            case 5: {
                // When forNumber returns null for the max value, the result falls back to
                // INTERNAL_EXTERNAL_STATE_UNSPECIFIED, so this kind never returns null.
                InternalExternalState local = InternalExternalState.forNumber(((QuotaLimit) object).max);
                if (local == null) {
                    local = InternalExternalState.INTERNAL_EXTERNAL_STATE_UNSPECIFIED;
                }
                return local;
            }
            case 6: {
                TinkleBorg tinkleBorg2 = (TinkleBorg) object;
                return tinkleBorg2.value();
            }
            case 7: {
                int n2;
                CellListRelation cellListRelation2 = (CellListRelation) object;
                // Sums count across every cell relation, with a missing relation giving 0.
                // Example: counts 2, 3 and 4 give 9; the int sum wraps on overflow.
                if (cellListRelation2.relation() != null) {
                    List cellRelations = cellListRelation2.relation().cellRelations;
                    int n3 = cellRelations.size();
                    n2 = 0;
                    for (int n4 = 0; n4 < n3; ++n4) {
                        n2 += ((CellRelation) cellRelations.get(n4)).count;
                    }
                } else {
                    n2 = 0;
                }
                return n2;
            }
            case 8: {
                ParcelableCellListRelation parcelableCellListRelation = (ParcelableCellListRelation) object;
                ParcelableCellRelationBuilder parcelableCellRelationBuilder = ParcelableEvent.builder();
                // Key, type and source go through setters while label and detail are assigned to
                // the builder's fields directly.
                parcelableCellRelationBuilder.setKey(parcelableCellListRelation.key);
                parcelableCellRelationBuilder.label = parcelableCellListRelation.label;
                parcelableCellRelationBuilder.detail = parcelableCellListRelation.detail;
                parcelableCellRelationBuilder.setType(parcelableCellListRelation.type);
                parcelableCellRelationBuilder.setSource(parcelableCellListRelation.source);
                return parcelableCellRelationBuilder.build();
            }
            case 9: {
                CellListRelation cellListRelation = (CellListRelation) object;
                return cellListRelation.relation();
            }
            // Cases 10 to 13 behave identically, each returning the header of a
            // RequestHeaderProto.
            case 10: {
                RequestHeaderProto requestHeaderProto = (RequestHeaderProto) object;
                return requestHeaderProto.header;
            }
            case 11: {
                RequestHeaderProto requestHeaderProto2 = (RequestHeaderProto) object;
                return requestHeaderProto2.header;
            }
            case 12: {
                RequestHeaderProto requestHeaderProto3 = (RequestHeaderProto) object;
                return requestHeaderProto3.header;
            }
            case 13: {
                RequestHeaderProto requestHeaderProto4 = (RequestHeaderProto) object;
                return requestHeaderProto4.header;
            }
            case 14: {
                AccountKey accountKey = (AccountKey) object;
                String tag = RequestFactory.TAG;
                ImmutableListBuilder immutableListBuilder = ImmutableList2.builder();
                EmailAddressBuilder emailAddressBuilder = EmailAddress.newBuilder();
                emailAddressBuilder.setAddress(accountKey.accountName);
                immutableListBuilder.add(emailAddressBuilder.build());
                // Only SUCCESS_LOGGED_IN adds the login entry with the gaia id; any other status
                // yields a one-element list holding just the email address.
                if (accountKey.status == AccountStatus.SUCCESS_LOGGED_IN) {
                    LoginInfoBuilder loginInfoBuilder = LoginInfo.newBuilder();
                    loginInfoBuilder.setLoginData(accountKey.gaiaId);
                    immutableListBuilder.add(loginInfoBuilder.build());
                }
                return immutableListBuilder.build();
            }
            case 15: {
                ContactPreference preference = ContactPreference.PROFILE_PREFERRED;
                boolean matches = false;
                // An object of another type, or null, fails the instanceof test and gives false.
                if (!(!(object instanceof ParcelableRelation) || !((ParcelableRelation) object).enabled)) {
                    matches = true;
                }
                return matches;
            }
            case 16: {
                CellListRelation cellListRelation = (CellListRelation) object;
                ContactPreference preference = ContactPreference.PROFILE_PREFERRED;
                boolean matches = false;
                // False when the relation is null; otherwise getEnabled is unboxed, so it must not
                // return null.
                if (!(cellListRelation.relation() == null || !cellListRelation.relation().getEnabled().booleanValue())) {
                    matches = true;
                }
                return matches;
            }
            case 17: {
                CellListRelation cellListRelation2 = (CellListRelation) object;
                ContactPreference preference = ContactPreference.PROFILE_PREFERRED;
                boolean matches = false;
                // False when the relation is null; otherwise the result is the relation's selected
                // flag.
                if (!(cellListRelation2.relation() == null || !cellListRelation2.relation().selected)) {
                    matches = true;
                }
                return matches;
            }
            case 18: {
                ParcelableEntry parcelableEntry = (ParcelableEntry) object;
                Comparator<ParcelableEntry> comparator = ParcelableEntry.COMPARATOR;
                return parcelableEntry.details().source.id;
            }
            case 19: {
                RpcStarted rpcStarted = (RpcStarted) object;
                return rpcStarted.descriptor.service.name;
            }
        }
        // Kind 20: the index is turned into a number, and 0 is replaced by 1 before the container
        // type is chosen. Example: an index mapping to 0 uses type 1, while one mapping to 3 stays
        // 3.
        IdentifierProto identifierProto = (IdentifierProto) object;
        String string2 = identifierProto.id;
        int n = Coolbox_CoolboxContainerType_unwrap.toNumber(identifierProto.index);
        if (n == 0) {
            n = 1;
        }
        ContainerType containerType = HermeticOverrides.toContainerType(n);
        return new BooleanCubeParcelable(string2, containerType);
    }

    /**
     * Private like every constructor here; only STRING_EXTRACTOR uses this one, so kind 0 has a
     * single shared instance.
     */
    private DispatchFunction() {
        this.kind = 0;
    }

    private DispatchFunction(byte[] bytes) {
        this.kind = 1;
    }

    private DispatchFunction(byte[] bytes, byte[] moreBytes) {
        this.kind = 19;
    }

    private DispatchFunction(char[] chars) {
        this.kind = 2;
    }

    private DispatchFunction(char[] chars, byte[] bytes) {
        this.kind = 20;
    }

    private DispatchFunction(float[] floats) {
        this.kind = 6;
    }

    private DispatchFunction(int[] ints) {
        this.kind = 4;
    }

    private DispatchFunction(short[] shorts) {
        this.kind = 3;
    }

    private DispatchFunction(boolean[] booleans) {
        this.kind = 5;
    }

    private DispatchFunction(byte[][] bytes) {
        this.kind = 7;
    }

    private DispatchFunction(char[][] chars) {
        this.kind = 8;
    }

    private DispatchFunction(float[][] floats) {
        this.kind = 12;
    }

    private DispatchFunction(int[][] ints) {
        this.kind = 10;
    }

    private DispatchFunction(short[][] shorts) {
        this.kind = 9;
    }

    private DispatchFunction(boolean[][] booleans) {
        this.kind = 11;
    }

    private DispatchFunction(byte[][][] bytes) {
        this.kind = 13;
    }

    private DispatchFunction(char[][][] chars) {
        this.kind = 14;
    }

    private DispatchFunction(float[][][] floats) {
        this.kind = 18;
    }

    private DispatchFunction(int[][][] ints) {
        this.kind = 16;
    }

    private DispatchFunction(short[][][] shorts) {
        this.kind = 15;
    }

    private DispatchFunction(boolean[][][] booleans) {
        this.kind = 17;
    }
}
