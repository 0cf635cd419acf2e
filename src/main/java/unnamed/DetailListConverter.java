/*
 * Converts a ListDesignsResponse into an EntryListMessage. Each design goes through the shared
 * detail converter in list order, and then the response's next-page token is copied.
 */
package unnamed;

import java.util.Objects;

class DetailListConverter implements Mapping {
   public DetailListConverter() {
      super();
   }

   public static EntryListMessage convertDetailList(ListDesignsResponse rawDetailList) {
      MessageBuilder messageBuilder = EntryListMessage.DEFAULT_INSTANCE.newBuilder();

      // An empty designs list gives an empty message that still carries the token.
      for (Document design : rawDetailList.designs) {
         messageBuilder.addElement(DetailListConverterInstance.detailConverter.apply(design));
      }

      String nextPageToken = rawDetailList.nextPageToken;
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
    * Raw Mapping entry point; an argument that is not a ListDesignsResponse throws
    * ClassCastException.
    */
   @Override
   public final Object apply(Object x) {
      return convertDetailList((ListDesignsResponse)x);
   }
}
