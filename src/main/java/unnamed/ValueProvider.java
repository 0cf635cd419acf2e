/*
 * Supplies an untyped value on demand through provide.
 */
package unnamed;

public interface ValueProvider {

    Object provide();
}
