/*
 * Gathers a TopNResult's fields by setter; build passes the builder to TopNResult, which copies
 * each field, so later sets leave a built result unchanged.
 */
package unnamed;

public final class TopNResultBuilder {
    int status;
    /**
     * Unset, these two keep non-null defaults; lastUpdatedTime and resultContext have no setter,
     * are assigned directly and otherwise stay null.
     */
    AffinityContext affinityContext = AffinityContext.DEFAULT;
    ImmutableList2<PersonData> contacts = ImmutableList2.empty();
    int dataSource;
    public Long lastUpdatedTime;
    public ResultStatus resultContext;
    boolean complete;

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setAffinityContext(AffinityContext affinityContext) {
        this.affinityContext = affinityContext;
    }

    public final void setContacts(ImmutableList2<PersonData> contacts) {
        this.contacts = contacts;
    }

    public final void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final TopNResult build() {
        return new TopNResult(this);
    }
}
