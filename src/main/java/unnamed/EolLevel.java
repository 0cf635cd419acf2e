/*
 * End-of-life warning levels, each paired with an int in resId, with NONE paired with 0.
 */
package unnamed;

public enum EolLevel {
    NONE(0),
    EOL_UNDER_90_DAYS(2131951878),
    EOL_UNDER_30_DAYS(2131951877),
    EOL(2131951876);

    public final int resId;

    EolLevel(final int resId) {
        this.resId = resId;
    }

}
