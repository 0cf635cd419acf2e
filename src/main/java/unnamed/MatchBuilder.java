/*
 * Plain mutable holder for the two Match fields, with no validation.
 */
package unnamed;

public final class MatchBuilder {
    public String lookupId;
    public hzi personIds;
}
