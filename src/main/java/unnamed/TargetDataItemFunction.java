package unnamed;

import java.util.List;

/**
 * Builds the field metadata of the contact method an in-app target is reached by (its email or
 * phone), as the person builder builds it for the method itself: its position is its index in the
 * caller's sorted list of methods, and its tags and group are those of the in-app method.
 */
public final class TargetDataItemFunction implements Mapping<ProfileUpdate, DataItem> {
    private final PersonDataBuilder builder;
    private final List<ProfileUpdate> methods;
    private final SessionState2 session;
    private final ProfileUpdate inAppMethod;

    public TargetDataItemFunction(PersonDataBuilder builder, List<ProfileUpdate> methods, SessionState2 session,
            ProfileUpdate inAppMethod) {
        this.builder = builder;
        this.methods = methods;
        this.session = session;
        this.inAppMethod = inAppMethod;
    }

    /** The email target's form; the byte[] argument only tells the two call sites apart and is never read. */
    public TargetDataItemFunction(PersonDataBuilder builder, List<ProfileUpdate> methods, SessionState2 session,
            ProfileUpdate inAppMethod, byte[] unused) {
        this(builder, methods, session, inAppMethod);
    }

    @Override
    public final DataItem apply(ProfileUpdate target) {
        return builder.buildDataItem(target, session.batchIndex, methods.indexOf(target),
                PersonDataBuilder.extractOptions(session, inAppMethod), session.groupRecordFor(inAppMethod));
    }
}
