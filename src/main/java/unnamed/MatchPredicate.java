/*
 * Tests a ResultItem by a mode fixed at construction. Mode 2 accepts an item only when its data
 * has entries and its source kind equals the target's kind. Every other nonzero mode accepts all
 * items.
 */
package unnamed;

final class MatchPredicate implements Matcher {
   private final ContactKind target;
   private final int mode;

   @Override
   public final boolean matches(Object item) {
      ContactKind target = this.target;
      int mode = this.mode;
      ResultItem result = (ResultItem)item;
      int modeIndex = mode - 1;
      if (mode != 0) {
         boolean hasEntries;
         switch(modeIndex) {
         case 1:
            hasEntries = result.data.entries.isEmpty() ^ true;
            if (hasEntries && result.source.kind == target.kind) {
               return true;
            }

            return false;
         default:
            return true;
         }
      } else {
         throw null;
      }
   }

   public MatchPredicate(ContactKind target, int mode) {
      this.target = target;
      this.mode = mode;
   }
}
