/*
 * Converts a ListFilesResponse into an EntryListMessage. Each page node goes through the shared
 * SimpleEntryConverter in list order, and then the response's next-page token is copied.
 */
package unnamed;

import java.util.Objects;

class EntryListConverter implements Mapping {
   public EntryListConverter() {
      super();
   }

   public static EntryListMessage convertEntryList(ListFilesResponse rawEntryList) {
      MessageBuilder messageBuilder = EntryListMessage.DEFAULT_INSTANCE.newBuilder();

      // An empty pages list gives an empty message that still carries the token.
      for (Node page : rawEntryList.pages) {
         messageBuilder.addElement(EntryListConverterInstance.entryConverter.apply(page));
      }

      String nextPageToken = rawEntryList.nextPageToken;
      // A message that was already built is copied before it is changed.
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryListMessage entryList = (EntryListMessage)messageBuilder.instance;
      Objects.requireNonNull(nextPageToken);
      entryList.nextPageToken = nextPageToken;
      return (EntryListMessage)messageBuilder.build();
   }

   /**
    * Raw Mapping entry point; an argument that is not a ListFilesResponse throws
    * ClassCastException.
    */
   @Override
   public final Object apply(Object x) {
      return convertEntryList((ListFilesResponse)x);
   }
}
