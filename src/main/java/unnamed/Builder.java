/*
 * Mutable fields that the ContactKey constructor copies into a key.
 */
package unnamed;

public final class Builder {
    public String key;
    public int type;
    public boolean isPrimary;
    public int id;
}
