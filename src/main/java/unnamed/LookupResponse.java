package unnamed;

/** The answer of one autocomplete Lookup call, with the server's timing of it. */
public final class LookupResponse {
    public final ProfileFieldList fieldList;
    // Null when the call carried no timing.
    public final TimeRange timeRange;

    public LookupResponse(ProfileFieldList fieldList, TimeRange timeRange) {
        this.fieldList = fieldList;
        this.timeRange = timeRange;
    }
}
