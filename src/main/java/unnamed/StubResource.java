package unnamed;

/**
 * Placeholder handle: no caller can obtain or close a Resource through it.
 */
final class StubResource implements ResourceHandle {
   // Both methods always throw a NullPointerException.
   @Override
   public final synchronized ady getResource() {
      throw null;
   }

   @Override
   public final synchronized void close() {
      throw null;
   }
}
