/*
 * Holds the shared Document-to-EntryMessage converter, the DetailedEntryConverter instance,
 * fetched once at class initialization.
 */
package unnamed;

public final class DetailListConverterInstance extends DetailListConverter {
   static final Mapping<Document, EntryMessage> detailConverter;
   public static DetailListConverterInstance instance;

   static {
      detailConverter = DetailedEntryConverter.getInstance();
   }
}
