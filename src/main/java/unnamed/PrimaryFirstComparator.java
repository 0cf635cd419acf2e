/*
 * Orders contact methods so that those whose group info in the session is marked primary come
 * first. A method with no group record, or with a null group info, counts as not primary. Two
 * methods of equal status compare as 0, so a stable sort such as Collections.sort keeps them in
 * their original order.
 */
package unnamed;

import java.util.Comparator;

final class PrimaryFirstComparator implements Comparator {
   private final SessionState2 session;

   @Override
   public final int compare(Object first, Object second) {
      ProfileUpdate firstMethod = (ProfileUpdate)first;
      ProfileUpdate secondMethod = (ProfileUpdate)second;
      MaybeValue<GroupRecord> firstRecord = this.session.groupRecordFor(firstMethod);
      GroupInfo firstInfo;
      if (firstRecord.isPresent()) {
         firstInfo = firstRecord.get().groupInfo();
      } else {
         firstInfo = null;
      }

      boolean firstPrimary = firstInfo != null && firstInfo.isPrimary();
      MaybeValue<GroupRecord> secondRecord = this.session.groupRecordFor(secondMethod);
      GroupInfo secondInfo = null;
      if (secondRecord.isPresent()) {
         secondInfo = secondRecord.get().groupInfo();
      }

      boolean secondPrimary = secondInfo != null && secondInfo.isPrimary();
      // Contact methods of a primary group sort before the others.
      if (firstPrimary && !secondPrimary) {
         return -1;
      }

      if (!firstPrimary && secondPrimary) {
         return 1;
      }

      return 0;
   }

   public PrimaryFirstComparator(SessionState2 session) {
      this.session = session;
   }
}
