/*
 * Holds the kind-4 MessageConverter, cast through a raw Mapping; its apply turns each RawIteration
 * into an EntryMessage through convertIteration.
 */
package unnamed;

public final class IterationListConverterInstance extends IterationListConverter {
   public static IterationListConverterInstance instance;
   static final Mapping<RawIteration, EntryMessage> iterationConverter;

   static {
      iterationConverter = (Mapping<RawIteration, EntryMessage>)(Mapping)MessageConverter.getIterationConverter();
   }
}
