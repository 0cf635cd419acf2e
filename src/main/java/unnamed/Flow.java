/*
 * Wraps one stored flow document with its name, version label and timestamp, and gives it value
 * semantics. equals and hashCode walk the same page fields in the same order. In both, a null
 * submessage is replaced by its class's DEFAULT_INSTANCE, so a missing submessage counts the same
 * as an empty one. The name matters to equals but not to hashCode: equal objects still hash alike,
 * while differently named flows with identical content share a hash. The second constructor
 * derives the name from the document title.
 */
package unnamed;

public final class Flow implements CollaboratorEntry {
   /**
    * Row key. The delete and update adapters match rows on this value, and getStableId and equals
    * both start from it.
    */
   public final String flowName;
   /**
    * May be null. equals and hashCode handle a null document, but toString and the title-only
    * constructor dereference it.
    */
   public final Document2 flow;
   /**
    * Grouping label that the DAO queries filter on.
    */
   public final String versionName;
   /**
    * Sort key for observeFlows, which orders the rows ascending by it.
    */
   public final long timestamp;

   @Override
   public final ProtoKey getMetadata() {
      return null;
   }

   @Override
   public final long getStableId() {
      // The name's int hash widened to long, so ids stay in the int range, negatives included; for
      // example "a" gives 97L. Two names with the same String hash share an id, and a null name
      // throws NullPointerException.
      return this.flowName.hashCode();
   }

   @Override
   public final boolean equals(Object obj) {
      // The identity shortcut skips the page walk entirely.
      if (obj == this) {
         return true;
      }
      if (obj instanceof Flow) {
         Flow other = (Flow) obj;
         // Names are compared first. A null name on this side throws rather than matching, and a
         // null name on the other side is unequal.
         if (this.flowName.equals(other.flowName)) {
            Document2 flow = this.flow;
            Document2 otherFlow = other.flow;
            // Different document objects must agree on title and page count before any page is
            // compared. A null document here, facing a non-null one, is unequal.
            if (flow != otherFlow) {
               if (flow == null || !flow.title.equals(otherFlow.title) || flow.pages.size() != otherFlow.pages.size()) {
                  return false;
               }
            }

            // Pages are paired by index, so the same pages in another order are unequal. The null
            // guard ends the walk at once when both documents are null.
            for (int index = 0; flow != null && index < flow.pages.size(); index++) {
               Document page = flow.pages.get(index);
               Document otherPage = otherFlow.pages.get(index);
               // The same page object, or two null pages, needs no field checks.
               if (page == otherPage) {
                  continue;
               }

               // Reaching here with a null page means the other page is not null, so they differ.
               // Title and slug are compared with String.equals.
               if (page == null || !page.title.equals(otherPage.title) || !page.slug.equals(otherPage.slug)) {
                  return false;
               }

               // Every message field below follows one pattern: replace null with the type's
               // default instance on both sides, then compare. An unset field therefore equals one
               // set explicitly to the default.
               TimeRange2 history = page.history;
               if (history == null) {
                  history = TimeRange2.DEFAULT_INSTANCE;
               }
               TimeRange2 otherHistory = otherPage.history;
               if (otherHistory == null) {
                  otherHistory = TimeRange2.DEFAULT_INSTANCE;
               }
               if (!history.equals(otherHistory)) {
                  return false;
               }

               Link2 primary = page.primary;
               if (primary == null) {
                  primary = Link2.DEFAULT_INSTANCE;
               }
               // Only the primary link's source is compared. The rest of the primary link plays no
               // part in equality.
               StyleMessage primarySource = primary.source;
               if (primarySource == null) {
                  primarySource = StyleMessage.DEFAULT_INSTANCE;
               }
               Link2 otherPrimary = otherPage.primary;
               if (otherPrimary == null) {
                  otherPrimary = Link2.DEFAULT_INSTANCE;
               }
               StyleMessage otherPrimarySource = otherPrimary.source;
               if (otherPrimarySource == null) {
                  otherPrimarySource = StyleMessage.DEFAULT_INSTANCE;
               }
               if (!primarySource.equals(otherPrimarySource)) {
                  return false;
               }

               Link2 secondary = page.secondary;
               if (secondary == null) {
                  secondary = Link2.DEFAULT_INSTANCE;
               }
               StyleMessage secondarySource = secondary.source;
               if (secondarySource == null) {
                  secondarySource = StyleMessage.DEFAULT_INSTANCE;
               }
               Link2 otherSecondary = otherPage.secondary;
               if (otherSecondary == null) {
                  otherSecondary = Link2.DEFAULT_INSTANCE;
               }
               StyleMessage otherSecondarySource = otherSecondary.source;
               if (otherSecondarySource == null) {
                  otherSecondarySource = StyleMessage.DEFAULT_INSTANCE;
               }
               if (!secondarySource.equals(otherSecondarySource)) {
                  return false;
               }

               // The secondary link is fetched again to reach its target. The target is compared
               // through ProtoUtils.messagesEqual rather than equals, matching
               // ProtoUtils.messageHash in hashCode.
               Link2 secondaryForTarget = page.secondary;
               if (secondaryForTarget == null) {
                  secondaryForTarget = Link2.DEFAULT_INSTANCE;
               }
               Settings2 target = secondaryForTarget.target;
               if (target == null) {
                  target = Settings2.DEFAULT_INSTANCE;
               }
               Link2 otherSecondaryForTarget = otherPage.secondary;
               if (otherSecondaryForTarget == null) {
                  otherSecondaryForTarget = Link2.DEFAULT_INSTANCE;
               }
               Settings2 otherTarget = otherSecondaryForTarget.target;
               if (otherTarget == null) {
                  otherTarget = Settings2.DEFAULT_INSTANCE;
               }
               if (!ProtoUtils.messagesEqual(target, otherTarget)) {
                  return false;
               }

               // The page's source field is an ItemList and links is a TagList. Both get the same
               // null-to-default treatment.
               ItemList tags = page.source;
               if (tags == null) {
                  tags = ItemList.DEFAULT_INSTANCE;
               }
               ItemList otherTags = otherPage.source;
               if (otherTags == null) {
                  otherTags = ItemList.DEFAULT_INSTANCE;
               }
               if (!tags.equals(otherTags)) {
                  return false;
               }

               TagList links = page.links;
               if (links == null) {
                  links = TagList.DEFAULT_INSTANCE;
               }
               TagList otherLinks = otherPage.links;
               if (otherLinks == null) {
                  otherLinks = TagList.DEFAULT_INSTANCE;
               }
               if (!links.equals(otherLinks)) {
                  return false;
               }

               // kindValue is read as an Asset only when kind is 16. Any other kind compares as
               // the default Asset, so two pages with different non-Asset kindValues still pass
               // this step.
               Asset content = page.kind == 16 ? (Asset) page.kindValue : Asset.DEFAULT_INSTANCE;
               Asset otherContent = otherPage.kind == 16 ? (Asset) otherPage.kindValue : Asset.DEFAULT_INSTANCE;
               // revision is compared by value, in the same step as the Asset.
               if (!content.equals(otherContent) || page.revision != otherPage.revision) {
                  return false;
               }

               RawDetailValue status = page.status;
               if (status == null) {
                  status = RawDetailValue.DEFAULT_INSTANCE;
               }
               RawDetailValue otherStatus = otherPage.status;
               if (otherStatus == null) {
                  otherStatus = RawDetailValue.DEFAULT_INSTANCE;
               }
               if (!status.equals(otherStatus)) {
                  return false;
               }

               Timestamp meta = page.meta;
               if (meta == null) {
                  meta = Timestamp.DEFAULT_INSTANCE;
               }
               Timestamp otherMeta = otherPage.meta;
               if (otherMeta == null) {
                  otherMeta = Timestamp.DEFAULT_INSTANCE;
               }
               if (!meta.equals(otherMeta)) {
                  return false;
               }

               // The parent link is compared as a whole message, unlike primary and secondary,
               // where only selected parts are compared.
               Link2 tertiary = page.parent;
               if (tertiary == null) {
                  tertiary = Link2.DEFAULT_INSTANCE;
               }
               Link2 otherTertiary = otherPage.parent;
               if (otherTertiary == null) {
                  otherTertiary = Link2.DEFAULT_INSTANCE;
               }
               if (!tertiary.equals(otherTertiary)) {
                  return false;
               }
            }

            // Every page pair passed. Also reached when both documents are null or are the same
            // object.
            return true;
         }
      }

      // Reached for null, for non-Flow objects and for flows with different names.
      return false;
   }

   @Override
   public final int hashCode() {
      Document2 flow = this.flow;
      // Starts at zero, so a null document returns 0 ^ 1000003 = 1000003.
      int hash = 0;
      if (flow != null) {
         // Mixes the title hash and the page count. Each step XORs in a value and multiplies by
         // 1000003, with int overflow wrapping. Example: for title hash t and no pages, the result
         // is ((t ^ 1000003) * 1000003 ^ 0) * 1000003, which the return then XORs with 1000003.
         hash = ((flow.title.hashCode() ^ 1000003) * 1000003 ^ flow.pages.size()) * 1000003;
         for (Document page : flow.pages) {
            int pageHash;
            if (page == null) {
               // A null page contributes 0. The multiply at the end of the iteration still moves
               // hash on, so a null page changes the result.
               pageHash = 0;
            } else {
               // Title and slug go in first, mirroring the order equals checks them.
               int partial = ((page.title.hashCode() ^ 1000003) * 1000003 ^ page.slug.hashCode()) * 1000003;

               ProtoMessage2 message = page.history;
               if (message == null) {
                  message = TimeRange2.DEFAULT_INSTANCE;
               }
               // memoizedHashCode caches a message's hash, and 0 means not yet computed. On 0 the
               // hash is computed through the schema from HashStrategies.strategy and stored back
               // on the message. A message whose real hash is 0 is recomputed on every call.
               int messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               Link2 primary = page.primary;
               if (primary == null) {
                  primary = Link2.DEFAULT_INSTANCE;
               }
               // As in equals, only the primary link's source is hashed.
               message = primary.source;
               if (message == null) {
                  message = StyleMessage.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               Link2 secondary = page.secondary;
               if (secondary == null) {
                  secondary = Link2.DEFAULT_INSTANCE;
               }
               message = secondary.source;
               if (message == null) {
                  message = StyleMessage.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               Link2 secondaryForTarget = page.secondary;
               if (secondaryForTarget == null) {
                  secondaryForTarget = Link2.DEFAULT_INSTANCE;
               }
               Settings2 target = secondaryForTarget.target;
               if (target == null) {
                  target = Settings2.DEFAULT_INSTANCE;
               }
               // The secondary target goes through ProtoUtils.messageHash, matching messagesEqual
               // in equals, and bypasses the local cache step.
               partial = (partial ^ ProtoUtils.messageHash(target)) * 1000003;

               message = page.source;
               if (message == null) {
                  message = ItemList.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               message = page.links;
               if (message == null) {
                  message = TagList.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               // Same kind 16 rule as equals: other kinds hash as the default Asset.
               if (page.kind == 16) {
                  message = (Asset) page.kindValue;
               } else {
                  message = Asset.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               // revision is mixed in as a plain number right after the Asset hash.
               partial = ((partial ^ messageHash) * 1000003 ^ page.revision) * 1000003;

               message = page.status;
               if (message == null) {
                  message = RawDetailValue.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               message = page.meta;
               if (message == null) {
                  message = Timestamp.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               partial = (partial ^ messageHash) * 1000003;

               // The whole parent link is hashed, matching equals.
               message = page.parent;
               if (message == null) {
                  message = Link2.DEFAULT_INSTANCE;
               }
               messageHash = message.memoizedHashCode;
               if (messageHash == 0) {
                  messageHash = HashStrategies.strategy.schemaFor(message).hashOf(message);
                  message.memoizedHashCode = messageHash;
               }
               // The last field closes the page hash without a trailing multiply; the outer loop
               // applies it.
               pageHash = partial ^ messageHash;
            }

            // Folds each page in turn, so page order affects the result just as it does in equals.
            hash = (hash ^ pageHash) * 1000003;
         }
      }

      return hash ^ 1000003;
   }

   @Override
   public final String toString() {
      // Prints only the document title. A null document throws NullPointerException.
      return String.format("%s{flow=%s}", this.getClass().getSimpleName(), this.flow.title);
   }

   public Flow(String flowName, Document2 flow, String versionName, long timestamp) {
      // Stores the given references as they are, with no checks.
      this.flowName = flowName;
      this.flow = flow;
      this.versionName = versionName;
      this.timestamp = timestamp;
   }

   public Flow(Document2 flow, String versionName, long timestamp) {
      // The name is taken from the document's title, so the document must be non-null here.
      this(flow.title, flow, versionName, timestamp);
   }
}
