package unnamed;

/**
 * What a group event reports: the group's size and its 1-based membership, visibility and scope,
 * with the optional elapsed time, count and result range.
 */
public final class GroupEventData {
    public int size;
    public int membership;
    public int visibility;
    public int scope;
    public Duration elapsed;
    public Integer count;
    public TimeRange result;
}
