/*
 * Holds the shared Node-to-EntryMessage converter, the SimpleEntryConverter instance, fetched at
 * class initialization.
 */
package unnamed;

public final class EntryListConverterInstance extends EntryListConverter {
   static final Mapping<Node, EntryMessage> entryConverter;
   public static EntryListConverterInstance instance;

   static {
      entryConverter = SimpleEntryConverter.getInstance();
   }
}
