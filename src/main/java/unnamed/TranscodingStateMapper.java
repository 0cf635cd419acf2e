/*
 * Maps between TranscodingState and RawTranscodingState by ordinal position, one direction per
 * method, for the event conversion in MessageConverter. Because the switches key on ordinal(),
 * reordering either enum's constants changes the mapping.
 */
package unnamed;

final class TranscodingStateMapper extends EnumMapper {
   public static TranscodingStateMapper instance;

   public TranscodingStateMapper() {
      super();
   }

   @Override
   protected final Object fromSnapshot(Object x) {
      // TranscodingState ordinals 0 to 4 each map to one raw value; any other ordinal throws
      // IllegalArgumentException naming the value.
      TranscodingState state = (TranscodingState)x;
      switch(state.ordinal()) {
      case 0:
         return RawTranscodingState.IN_PROGRESS;
      case 1:
         return RawTranscodingState.IN_PROGRESS_READY;
      case 2:
         return RawTranscodingState.SUCCESS;
      case 3:
         return RawTranscodingState.FAILURE;
      case 4:
         return RawTranscodingState.UNRECOGNIZED;
      default:
         String message = "unknown enum value: ".concat(String.valueOf(state));
         throw new IllegalArgumentException(message);
      }
   }

   @Override
   protected final Object toSnapshot(Object x) {
      // Raw ordinals 0 and 1 both become TRANSCODING_STATE_UNSPECIFIED, and any ordinal past 5
      // throws IllegalArgumentException.
      RawTranscodingState rawState = (RawTranscodingState)x;
      switch(rawState.ordinal()) {
      case 0:
      case 1:
         return TranscodingState.TRANSCODING_STATE_UNSPECIFIED;
      case 2:
         return TranscodingState.SUCCESS;
      case 3:
         return TranscodingState.FAILURE;
      case 4:
         return TranscodingState.IN_PROGRESS;
      case 5:
         return TranscodingState.UNRECOGNIZED;
      default:
         String message = "unknown enum value: ".concat(String.valueOf(rawState));
         throw new IllegalArgumentException(message);
      }
   }
}
