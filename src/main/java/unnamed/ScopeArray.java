/*
 * Wraps a string array, holding the caller's array itself rather than a copy.
 */
package unnamed;

public final class ScopeArray {

    public final String[] values;

    public ScopeArray(String[] values) {
        this.values = values;
    }

}
