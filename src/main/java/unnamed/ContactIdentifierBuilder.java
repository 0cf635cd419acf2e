/*
 * Builds a ContactIdentifier from the type and value held by PersonKeyBuilder, once checkComplete
 * has run.
 */
package unnamed;

/** Builds a ContactIdentifier. */
public final class ContactIdentifierBuilder extends PersonKeyBuilder {
    @Override
    public final ContactIdentifier build() {
        checkComplete();
        return new ContactIdentifier(type, value);
    }
}
