/*
 * Collects the fields of a CacheOptions; build() passes queryOption as requiredStatus and
 * mergeMode as mode, and unset fields stay null or 0.
 */
package unnamed;

public final class CacheOptionsBuilder {
    public ConfigParcelable account;
    public CacheStatus queryOption;
    private int grouping;
    private int mergeMode;

    public final void setGrouping(int grouping) {
        this.grouping = grouping;
    }

    public final void setMergeMode(int mergeMode) {
        this.mergeMode = mergeMode;
    }

    public final CacheOptions build() {
        return new CacheOptions(account, queryOption, grouping, mergeMode);
    }
}
