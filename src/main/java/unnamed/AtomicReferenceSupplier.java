/*
 * Supplies whatever value the wrapped AtomicReference holds at the moment get() is called, not the
 * value it held at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

final class AtomicReferenceSupplier implements Supplier {
    private final int kind;
    private final AtomicReference reference;

    public AtomicReferenceSupplier(AtomicReference atomicReference) {
        this.kind = 0;
        this.reference = atomicReference;
    }

    public AtomicReferenceSupplier(AtomicReference atomicReference, byte[] bArr) {
        this.kind = 1;
        this.reference = atomicReference;
    }

    @Override
    public final Object get() {
        // Both kind values reach the default branch, so get() returns the reference's current
        // value for either constructor.
        switch (this.kind) {
            default:
                return this.reference.get();
        }
    }
}
