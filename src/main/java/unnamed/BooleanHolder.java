/*
 * Mutable holder for one boolean, the enabled field, which starts false.
 */
package unnamed;

final class BooleanHolder {
    boolean enabled;

    public BooleanHolder() {
    }
}
