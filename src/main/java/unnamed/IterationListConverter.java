/*
 * Converts a ListVersionsResponse into an EntryListMessage. Each RawIteration goes through the
 * kind-4 MessageConverter, that is convertIteration, in list order, and then the next-page token
 * is copied.
 */
package unnamed;

import java.util.Objects;

class IterationListConverter implements Mapping {
   public IterationListConverter() {
      super();
   }

   public static EntryListMessage convertIterationList(ListVersionsResponse rawIterationList) {
      MessageBuilder messageBuilder = EntryListMessage.DEFAULT_INSTANCE.newBuilder();

      // An empty versions list gives an empty message that still carries the token.
      for (RawIteration version : rawIterationList.versions) {
         messageBuilder.addElement(IterationListConverterInstance.iterationConverter.apply(version));
      }

      String nextPageToken = rawIterationList.nextPageToken;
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
    * Raw Mapping entry point; an argument that is not a ListVersionsResponse throws
    * ClassCastException.
    */
   @Override
   public final Object apply(Object x) {
      return convertIterationList((ListVersionsResponse)x);
   }
}
