package unnamed;

import java.util.Set;

/** Mappings the person builder runs over optional values. */
public final class ProfileMappers {
    /** An enum number to its kind (the number plus one; 0 for a number this client doesn't know). */
    public static final Mapping<Integer, Integer> VALUE_FN = number -> ProtoEnums.kindOf(number);

    /** An internal/external state kind to the state; a kind this client doesn't know is unspecified. */
    public static final Mapping<Integer, InternalExternalState> TO_VISIBILITY_STATE = kind -> {
        InternalExternalState state = InternalExternalState.forNumber(kind - 1);
        return state == null ? InternalExternalState.INTERNAL_EXTERNAL_STATE_UNSPECIFIED : state;
    };

    /** The tags a group puts on its own profile fields. */
    public static final Mapping<GroupInfo, Set<ContactTag>> GROUP_TAGS = info -> info.profileTags();

    private ProfileMappers() {
    }
}
