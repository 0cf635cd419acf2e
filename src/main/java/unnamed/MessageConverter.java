/*
 * Provides one converter class whose behavior is fixed by an integer kind, picked by which
 * constructor overload is called; apply dispatches on that kind to build range, attribute, bounds,
 * name, iteration and event messages, or to do small conversions on containers, strings and
 * constructors. Static fields cache one instance per kind that is in use, and callers elsewhere
 * create these instances lazily the first time they need them. The static builders for bounds,
 * names and iteration entries can also be called directly by the entry converters. The class also
 * holds standalone helpers for sandbox names, the network check and top-N request logging.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class MessageConverter implements Mapping {
   public static MessageConverter bytesConverter;
   public static MessageConverter eventConverter;
   private static MessageConverter boundsConverter;
   public static MessageConverter nameConverter;
   private static MessageConverter iterationConverter;
   public static MessageConverter rangeConverter;
   /**
    * Fixed by the constructor that was called, and apply switches on it. The constructor's array
    * argument only selects the overload and is never stored, so callers pass null.
    */
   private final int kind;

   public MessageConverter(byte[] tag) {
      super();
      this.kind = 1;
   }

   public MessageConverter() {
      super();
      this.kind = 0;
   }

   public MessageConverter(char[] tag) {
      super();
      this.kind = 2;
   }

   public MessageConverter(short[] tag) {
      super();
      this.kind = 3;
   }

   public MessageConverter(int[] tag) {
      super();
      this.kind = 4;
   }

   public MessageConverter(boolean[] tag) {
      super();
      this.kind = 5;
   }

   public MessageConverter(float[] tag) {
      super();
      this.kind = 6;
   }

   public MessageConverter(byte[][] tag) {
      super();
      this.kind = 7;
   }

   public MessageConverter(char[][] tag) {
      super();
      this.kind = 8;
   }

   public MessageConverter(short[][] tag) {
      super();
      this.kind = 9;
   }

   public MessageConverter(int[][] tag) {
      super();
      this.kind = 10;
   }

   public MessageConverter(boolean[][] tag) {
      super();
      this.kind = 11;
   }

   /**
    * Each kind expects one input type; an input of another type throws ClassCastException at the
    * cast.
    */
   @Override
   public final Object apply(Object x) {
      switch(this.kind) {
      // Kind 0 copies start and end unchanged; no check is made that start precedes end.
      case 0: {
         TimeRange2 raw = (TimeRange2)x;
         MessageBuilder messageBuilder = RangeMessage.DEFAULT_INSTANCE.newBuilder();
         long start = raw.start;
         // A message that was already built is copied before it is changed.
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         RangeMessage range = (RangeMessage)messageBuilder.instance;
         range.start = start;
         range.end = raw.end;
         return (RangeMessage)messageBuilder.build();
      }
      // Kind 1 copies the label's text into the attribute; a null text throws
      // NullPointerException.
      case 1: {
         Label rawAttribute = (Label)x;
         MessageBuilder messageBuilder = AttributeMessage.DEFAULT_INSTANCE.newBuilder();
         String text = rawAttribute.text;
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         AttributeMessage attribute = (AttributeMessage)messageBuilder.instance;
         Objects.requireNonNull(text);
         attribute.text = text;
         return (AttributeMessage)messageBuilder.build();
      }
      // Kinds 2, 3 and 4 delegate to the static builders below.
      case 2:
         return convertBounds((Size2)x);
      case 3:
         return convertName((Caption)x);
      case 4:
         return convertIteration((RawIteration)x);
      // Kind 5 stores association as eventId and description as eventType, then looks up the
      // numeric status as a RawTranscodingState, maps it to a TranscodingState and stores that
      // state's number.
      case 5: {
         RawEvent rawEvent = (RawEvent)x;
         MessageBuilder messageBuilder = EventMessage.DEFAULT_INSTANCE.newBuilder();
         String association = rawEvent.association;
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         EventMessage event = (EventMessage)messageBuilder.instance;
         Objects.requireNonNull(association);
         event.eventId = association;
         String description = rawEvent.description;
         Objects.requireNonNull(description);
         event.eventType = description;
         // The state mapper is created on first use and kept in TranscodingStateMapper.instance.
         if (TranscodingStateMapper.instance == null) {
            TranscodingStateMapper.instance = new TranscodingStateMapper();
         }

         EnumMapper stateMapper = TranscodingStateMapper.instance;
         // A null from forNumber is replaced by UNRECOGNIZED before mapping.
         RawTranscodingState rawState = RawTranscodingState.forNumber(rawEvent.status);
         TranscodingState state = (TranscodingState)stateMapper.convert(rawState == null ? RawTranscodingState.UNRECOGNIZED : rawState);
         if (messageBuilder.isBuilt) {
            messageBuilder.copyOnWrite();
            messageBuilder.isBuilt = false;
         }
         ((EventMessage)messageBuilder.instance).state = state.getNumber();
         return (EventMessage)messageBuilder.build();
      }
      // Kind 6 returns an Integer: the container type's number, or 1 when the entry has no
      // container.
      case 6: {
         ContainerEntry element = (ContainerEntry)x;
         return element.getContainer() != null ? ContainerTypeHelper.getNumber(element.getContainer().type) : 1;
      }
      // Kind 7 returns the relation's target as it is.
      case 7: {
         ParcelableRelation relation = (ParcelableRelation)x;
         return relation.target;
      }
      // Kind 8 joins type and label with a colon; for example, type text A and label b give "A:b".
      // The builder is sized exactly, and a null label is counted and printed as "null".
      case 8: {
         NamedContainer namedContainer = (NamedContainer)x;
         String type = namedContainer.container.type.toString();
         String label = namedContainer.label;
         StringBuilder sb = new StringBuilder(String.valueOf(type).length() + 1 + String.valueOf(label).length());
         sb.append(type);
         sb.append(":");
         sb.append(label);
         return sb.toString();
      }
      // Kind 9 always returns a FrozenCollection: an existing one is frozen in place and returned,
      // and any other collection is copied into a new one.
      case 9: {
         Collection collection = (Collection)x;
         FrozenCollection frozen;
         if (collection instanceof FrozenCollection) {
            frozen = (FrozenCollection)collection;
            frozen.freeze();
         } else {
            // The builder is given the entry count of a SizedCollection, or 11 for any other
            // collection.
            int n = collection instanceof SizedCollection ? ((SizedCollection)collection).entries().size() : 11;
            FrozenCollectionBuilder builder = new FrozenCollectionBuilder(n);
            builder.addAll(collection);
            frozen = builder.build();
         }

         return frozen;
      }
      // Kind 10 returns a non-empty string that SafeChars accepts unchanged; anything else, the
      // empty string included, is wrapped in double quotes with escapes.
      case 10: {
         String value = (String)x;
         if (SafeChars.regex.isSafe(value) && !value.isEmpty()) {
            value = value;
         } else {
            // The 16 spare characters leave room for the two quotes and some escapes;
            // StringBuilder grows if more are needed.
            StringBuilder localStringBuilder = new StringBuilder(value.length() + 16);
            localStringBuilder.append('"');

            for(int i = 0; i < value.length(); ++i) {
               char c = value.charAt(i);
               // A double quote gets a backslash and then falls through to default, which appends
               // the quote itself; carriage return and backslash are also prefixed with a
               // backslash. For example, a"b becomes "a\"b".
               switch(c) {
               case '"':
                  localStringBuilder.append('\\');
               default:
                  localStringBuilder.append(c);
                  break;
               case '\r':
               case '\\':
                  localStringBuilder.append('\\');
                  localStringBuilder.append(c);
               }
            }

            localStringBuilder.append('"');
            value = localStringBuilder.toString();
         }

         return value;
      }
      // Kind 11, and any other value, treats the input as a Constructor and returns whether one of
      // its parameter types is String.
      default:
         Constructor constructor = (Constructor)x;
         return Arrays.asList(constructor.getParameterTypes()).contains(String.class);
      }
   }

   /**
    * Copies width and height unchanged into a new BoundsMessage; no kind-2 instance is needed to
    * call this.
    */
   public static BoundsMessage convertBounds(Size2 rawBounds) {
      MessageBuilder messageBuilder = BoundsMessage.DEFAULT_INSTANCE.newBuilder();
      int width = rawBounds.width;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      BoundsMessage bounds = (BoundsMessage)messageBuilder.instance;
      bounds.width = width;
      bounds.height = rawBounds.height;
      return (BoundsMessage)messageBuilder.build();
   }

   /**
    * Creates the kind-4 converter on the first call and returns the same instance on later calls.
    */
   public static MessageConverter getIterationConverter() {
      if (iterationConverter == null) {
         iterationConverter = new MessageConverter((int[])null);
      }

      return iterationConverter;
   }

   public static NameMessage2 convertName(Caption rawCaption) {
      MessageBuilder messageBuilder = NameMessage2.DEFAULT_INSTANCE.newBuilder();
      String text = rawCaption.text;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      NameMessage2 name = (NameMessage2)messageBuilder.instance;
      Objects.requireNonNull(text);
      name.text = text;
      return (NameMessage2)messageBuilder.build();
   }

   /**
    * Builds a hidden EntryMessage for a RawIteration with the fixed text "Iteration". Style and
    * project come from the iteration's link, with defaults for missing parts, and name holds the
    * iteration's id. A null title, path, id, name or label throws NullPointerException.
    */
   public static EntryMessage convertIteration(RawIteration rawIteration) {
      MessageBuilder messageBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilder();
      String title = rawIteration.title;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(title);
      entry.title = title;
      entry.text = "Iteration";
      String path = rawIteration.path;
      Objects.requireNonNull(path);
      entry.path = path;
      entry.hidden = true;
      Link2 link = rawIteration.link;
      // A null link or source falls back to the default style rather than throwing.
      StyleMessage rawStyle = (link == null ? Link2.DEFAULT_INSTANCE : link).source;
      if (rawStyle == null) {
         rawStyle = StyleMessage.DEFAULT_INSTANCE;
      }
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage styledEntry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(rawStyle);
      styledEntry.style = rawStyle;
      EnumMapper<Settings2, ProjectMetadata> settingsMapper = ProtoConverter.getInstance().getSettingsMapper();
      Link2 targetLink = rawIteration.link;
      Settings2 target = (targetLink == null ? Link2.DEFAULT_INSTANCE : targetLink).target;
      ProjectMetadata project = settingsMapper.convert(target == null ? Settings2.DEFAULT_INSTANCE : target);
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage projectEntry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(project);
      projectEntry.project = project;
      String id = rawIteration.id;
      Objects.requireNonNull(id);
      projectEntry.name = id;
      CountInfo countInfo = rawIteration.count;
      // A missing count block gives the default CountInfo's count.
      int count = (countInfo == null ? CountInfo.DEFAULT_INSTANCE : countInfo).count;
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      ((EntryMessage)messageBuilder.instance).count = count;
      // The number, creation time, description (the iteration's name) and collection (its label)
      // that the version list, the collection screen and link lookups read.
      EntryMessage versionEntry = (EntryMessage)messageBuilder.instance;
      // These writes use the instance taken right after the last guard; nothing was built in
      // between, so no further copy is needed.
      versionEntry.versionNumber = rawIteration.number;
      versionEntry.createdTime = rawIteration.createTime;
      String description = rawIteration.name;
      Objects.requireNonNull(description);
      versionEntry.description = description;
      String label = rawIteration.label;
      Objects.requireNonNull(label);
      versionEntry.parentName = label;
      return (EntryMessage)messageBuilder.build();
   }

   // Sandbox ids 1 to 3, as stored under the SANDBOX_HOST preference.
   private static final String[] SANDBOX_NAMES = {"CANARY", "STAGING", "DEV"};

   /**
    * The id is one-based, so sandboxId 2 reads index 1, STAGING; 0 or anything above 3 throws
    * ArrayIndexOutOfBoundsException.
    */
   public static String sandboxName(int sandboxId) {
      return SANDBOX_NAMES[sandboxId - 1];
   }

   /**
    * The first label of a sandbox host, e.g. "staging"; the version's sandboxHost, which starts
    * with a hyphen, follows it. Both versions use the same prefix.
    */
   public static String formatHttpHostPrefix(int sandboxId, ApiVersion version) {
      // Passes the upper-case sandbox name, for example STAGING for id 2, to hty.b.
      return hty.b(sandboxName(sandboxId));
   }

   /**
    * Creates the kind-2 converter on the first call and leaves an existing one in place.
    */
   static void ensureBoundsConverter() {
      if (boundsConverter == null) {
         boundsConverter = new MessageConverter((char[])null);
      }

   }

   /** Whether the device has a connected network; the top-N cache asks the server only then. */
   public static boolean isConnected(Context context) {
      // A null ConnectivityManager or no active network both give false.
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
      return network != null && network.isConnected();
   }

   /** A top-N request type by name: 3 asks for part of the people, 4 for all of them. */
   public static String requestTypeToString(int requestType) {
      switch (requestType) {
         case 3:
            return "PARTIAL";
         case 4:
            return "FULL";
         default:
            // Any other type comes back as its decimal number; for example, 7 gives "7".
            return String.valueOf(requestType);
      }
   }

   /** Logs the status a top-N request of the given type ended with. */
   public static void logStatus(int status, int requestType) {
      // Logged at debug level; for example, type 4 logs "FULL request: " followed by the status
      // name.
      Log.d("TopNPeopleCache", requestTypeToString(requestType) + " request: " + StatusCodes.statusName(status));
   }
}
