/*
 * Turns a Document into an EntryMessage with one final apply method that mixes its own field
 * writes with calls to the abstract fill hooks, in a fixed order. apply itself sets file name,
 * display name, path, parent name and rank, and sets range and event when the document has them.
 * The hooks write the remaining fields into the same builder, which is the only state they share
 * with apply. The range and event converters are read from DetailedEntryConverter's static fields,
 * so using this class loads that subclass. A null string read by apply stops the conversion with a
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

abstract class BaseDetailConverter implements Mapping<Document, EntryMessage> {
   public BaseDetailConverter() {
   }

   public abstract void fillType(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillLabel(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillDescription(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillTimestamp(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillBounds(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillStyleRef(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillColorRef(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillName(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillText(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillExtra(Document rawDetail, MessageBuilder messageBuilder);

   public abstract void fillHidden(MessageBuilder messageBuilder);

   public abstract void fillLevel(MessageBuilder messageBuilder);

   /**
    * Final, so every subclass runs this exact sequence; where a hook and apply write the same
    * field, whichever runs later keeps its value.
    */
   @Override
   public final EntryMessage apply(Document rawDetail) {
      MessageBuilder messageBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilder();
      String title = rawDetail.title;
      // A message that was already built is copied before it is changed.
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         // The flag is cleared after the copy so later guards on the same builder do not copy
         // again.
         messageBuilder.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)messageBuilder.instance;
      // Title and slug must be non-null; otherwise requireNonNull throws before the value is
      // stored.
      Objects.requireNonNull(title);
      entry.fileName = title;
      String slug = rawDetail.slug;
      Objects.requireNonNull(slug);
      entry.displayName = slug;
      // These four hooks run before path is written; in DetailedEntryConverter they fill the MIME
      // type, name, thumbnail URL and seconds.
      this.fillType(rawDetail, messageBuilder);
      this.fillLabel(rawDetail, messageBuilder);
      this.fillDescription(rawDetail, messageBuilder);
      this.fillTimestamp(rawDetail, messageBuilder);
      String path = rawDetail.path;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage pathEntry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(path);
      pathEntry.path = path;
      // The file's version, which a file link looks up next.
      String parentId = rawDetail.parentId;
      Objects.requireNonNull(parentId);
      pathEntry.parentName = parentId;
      // In DetailedEntryConverter, the next four hooks set hidden to false and fill bounds, style
      // and project.
      this.fillHidden(messageBuilder);
      this.fillBounds(rawDetail, messageBuilder);
      this.fillStyleRef(rawDetail, messageBuilder);
      this.fillColorRef(rawDetail, messageBuilder);
      // The range is set only when the document has a history; otherwise the field keeps its
      // default.
      if (rawDetail.history != null) {
         Mapping<TimeRange2, RangeMessage> rangeConverter = DetailedEntryConverter.rangeConverter;
         TimeRange2 history = rawDetail.history;
         RangeMessage range = rangeConverter.apply(history == null ? TimeRange2.DEFAULT_INSTANCE : history);
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         EntryMessage rangeEntry = (EntryMessage)messageBuilder.instance;
         Objects.requireNonNull(range);
         rangeEntry.range = range;
      }

      // In DetailedEntryConverter these hooks fill caption, label, level 4 and extra.
      this.fillName(rawDetail, messageBuilder);
      this.fillText(rawDetail, messageBuilder);
      this.fillLevel(messageBuilder);
      this.fillExtra(rawDetail, messageBuilder);
      // The revision is the file's rank, its place in the version, as a collection's Node.index
      // is its position.
      int revision = rawDetail.revision;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      ((EntryMessage)messageBuilder.instance).rank = revision;
      // Kind 17 carries a RawEvent payload.
      if (rawDetail.kind == 17) {
         Mapping<RawEvent, EventMessage> eventConverter = DetailedEntryConverter.eventConverter;
         // Inside this branch kind is 17, so kindValue is cast to RawEvent; a kindValue of another
         // type would throw ClassCastException.
         EventMessage event = eventConverter.apply(rawDetail.kind == 17 ? (RawEvent)rawDetail.kindValue : RawEvent.DEFAULT_INSTANCE);
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         EntryMessage eventEntry = (EntryMessage)messageBuilder.instance;
         Objects.requireNonNull(event);
         eventEntry.event = event;
      }

      return (EntryMessage)messageBuilder.build();
   }
}
