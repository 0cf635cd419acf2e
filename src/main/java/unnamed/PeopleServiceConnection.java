package unnamed;

/**
 * The people service as GetPeopleApi and ListPeopleByKnownIdApi reach it: the stub their calls go
 * through (callers read it as channel) and the deadline in milliseconds each call gets.
 */
public final class PeopleServiceConnection {
    public final ProfileServiceStub channel;
    public final long deadline;

    public PeopleServiceConnection(ProfileServiceStub channel, long deadline) {
        this.channel = channel;
        this.deadline = deadline;
    }
}
