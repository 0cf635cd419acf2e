/*
 * Maps values between in-memory records and proto messages, with one conversion per kind. The kind
 * is fixed by which private constructor built the instance; the constructor arguments are never
 * read and only steer overload resolution. Each of the 21 kinds has exactly one shared static
 * instance, and apply() casts its input to the type that kind expects. Record-to-proto conversions
 * write through a MessageBuilder, replacing missing sub-records with default instances. Some kinds
 * reuse others: kind 3 uses charMatrix for its results, and floatCube uses byteAndByteConverter
 * for each element.
 */
package unnamed;

import java.util.List;

public final class ProtoConverters implements Mapper {
  /**
   * Kind 20 is the default branch, which regroups a List of ImmutableList2 into an ImmutableList2
   * of those lists.
   */
  public static final Mapper charAndByteConverter = new ProtoConverters((char[]) null, (byte[]) null);
  /**
   * Kind 19 reads Annotation.value. It is package-private and is applied element-wise by kind 18.
   */
  static final Mapper byteAndByteConverter = new ProtoConverters((byte[]) null, (byte[]) null);
  /**
   * Kinds by constant: floatCube 18, booleanCube 17, intCube 16, shortCube 15, charCube 14,
   * byteCube 13, floatMatrix 12, booleanMatrix 11, intMatrix 10, shortMatrix 9, byteMatrix 7,
   * floatArray 6, booleanArray 5, intArray 4, shortArray 3, charArray 2, byteArray 1,
   * emptyConverter 0. The array type of the null argument picks the constructor and so the kind.
   */
  public static final Mapper floatCube = new ProtoConverters((float[][][]) null);
  public static final Mapper booleanCube = new ProtoConverters((boolean[][][]) null);
  public static final Mapper intCube = new ProtoConverters((int[][][]) null);
  public static final Mapper shortCube = new ProtoConverters((short[][][]) null);
  public static final Mapper charCube = new ProtoConverters((char[][][]) null);
  public static final Mapper byteCube = new ProtoConverters((byte[][][]) null);
  public static final Mapper floatMatrix = new ProtoConverters((float[][]) null);
  public static final Mapper booleanMatrix = new ProtoConverters((boolean[][]) null);
  public static final Mapper intMatrix = new ProtoConverters((int[][]) null);
  public static final Mapper shortMatrix = new ProtoConverters((short[][]) null);
  /**
   * Kind 8 turns a ResultRecord into a ResultProto. It is package-private and used by kind 3 for
   * each result.
   */
  static final Mapper charMatrix = new ProtoConverters((char[][]) null);
  public static final Mapper byteMatrix = new ProtoConverters((byte[][]) null);
  public static final Mapper floatArray = new ProtoConverters((float[]) null);
  public static final Mapper booleanArray = new ProtoConverters((boolean[]) null);
  public static final Mapper intArray = new ProtoConverters((int[]) null);
  public static final Mapper shortArray = new ProtoConverters((short[]) null);
  public static final Mapper charArray = new ProtoConverters((char[]) null);
  public static final Mapper byteArray = new ProtoConverters((byte[]) null);
  public static final Mapper emptyConverter = new ProtoConverters();
  /**
   * Selects the branch of apply(). It is set once by the constructor, so each shared instance
   * always performs the same conversion.
   */
  private final int kind;
  @Override
  public final Object apply(Object obj) {
    int kind = this.kind;
    // Shared defaults for several branches. number 1 is the fallback enum code when a lookup
    // yields 0, and mapped 6 is the value kept when a switch hits a case that only breaks.
    int mapped = 6;
    int number = 1;
    switch (kind) {
      case 0:
        {
          LayoutRegion category = (LayoutRegion) obj;
          ParcelableItemBuilder builder = ParcelableItem.builder();
          builder.id = category.id;
          // A container code of 0 is replaced by 1 before toContainerType runs, so a containerType
          // that ProtoEnums.forNumber turns into 0 is converted as code 1.
          int containerCode = ProtoEnums.forNumber(category.containerType);
          builder.setContainerType(HermeticOverrides.toContainerType(containerCode != 0 ? containerCode : number));
          return builder.build();
        }
      case 1:
        {
          Identity identity = (Identity) obj;
          // The IdentityValue is filled field by field and then checked. displayName,
          // containerType and isPrimary are required; verifiedName, autocorrectedName and affinity
          // are not checked.
          IdentityValueBuilder builder = new IdentityValueBuilder();
          String displayName = identity.displayName;
          if (displayName == null) {
            throw new NullPointerException("Null displayName");
          }
          builder.displayName = displayName;
          builder.verifiedName = identity.name;
          builder.autocorrectedName = identity.namespace;
          ContactListProto contactList = identity.identifier;
          // identifier may be absent, and each read of it falls back to
          // ContactListProto.DEFAULT_INSTANCE. A version that maps to 0 is read as code 1.
          int containerCode = ProtoEnums.forNumber((contactList == null ? ContactListProto.DEFAULT_INSTANCE : contactList).version);
          ContainerType containerType = HermeticOverrides.toContainerType(containerCode != 0 ? containerCode : number);
          if (containerType == null) {
            throw new NullPointerException("Null containerType");
          }
          builder.containerType = containerType;
          ContactListProto contactList2 = identity.identifier;
          builder.affinity = (contactList2 == null ? ContactListProto.DEFAULT_INSTANCE : contactList2).groups;
          ContactListProto contactList3 = identity.identifier;
          builder.isPrimary = (contactList3 == null ? ContactListProto.DEFAULT_INSTANCE : contactList3).dirty;
          // Missing names are joined with leading spaces, so a missing isPrimary alone gives
          // "Missing required properties: isPrimary".
          String missing = builder.displayName == null ? " displayName" : "";
          if (builder.containerType == null) {
            missing = missing.concat(" containerType");
          }
          if (builder.isPrimary == null) {
            missing = String.valueOf(missing).concat(" isPrimary");
          }
          if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
          }
          return new IdentityValue(builder.displayName, builder.verifiedName, builder.autocorrectedName, builder.containerType, builder.affinity, builder.isPrimary.booleanValue());
        }
      case 2:
        {
          IdentityRecord identityRecord = (IdentityRecord) obj;
          MessageBuilder builder = Identity.DEFAULT_INSTANCE.newBuilder();
          String displayName = identityRecord.displayName;
          // Before each group of writes to builder.instance, the copyOnWrite flag is checked; when
          // it is set, re$clearBuilder() runs and the flag is cleared. The same step precedes the
          // writes in every builder branch below.
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          Identity identity = (Identity) builder.instance;
          // getClass() serves as a null check. A null displayName, verifiedName or
          // autocorrectedName throws NullPointerException before that field is written.
          displayName.getClass();
          identity.displayName = displayName;
          String verifiedName = identityRecord.verifiedName;
          verifiedName.getClass();
          identity.name = verifiedName;
          String autocorrectedName = identityRecord.autocorrectedName;
          autocorrectedName.getClass();
          identity.namespace = autocorrectedName;
          Region region = identityRecord.region;
          // A missing region is converted as Region.DEFAULT_INSTANCE.
          ContactListProto contactListProto = LicenseProtoMapper.buildLinkInfo(region == null ? Region.DEFAULT_INSTANCE : region);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          Identity identity2 = (Identity) builder.instance;
          contactListProto.getClass();
          identity2.identifier = contactListProto;
          return (Identity) builder.build();
        }
      case 3:
        {
          SuggestionRecord suggestion = (SuggestionRecord) obj;
          MessageBuilder builder = SuggestionListProto.DEFAULT_INSTANCE.newBuilder();
          String value = suggestion.value;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          SuggestionListProto suggestionListProto = (SuggestionListProto) builder.instance;
          value.getClass();
          suggestionListProto.title = value;
          // The subtitle holds ItemUtils.normalizeEmail of the same value that became the title,
          // and EntityConverter reads it back as the normalized value.
          String normalizedValue = ItemUtils.normalizeEmail(suggestion.value);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          SuggestionListProto suggestionListProto2 = (SuggestionListProto) builder.instance;
          normalizedValue.getClass();
          suggestionListProto2.subtitle = normalizedValue;
          Region region = suggestion.region;
          ContactListProto contactList = LicenseProtoMapper.buildLinkInfo(region == null ? Region.DEFAULT_INSTANCE : region);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          SuggestionListProto suggestionListProto3 = (SuggestionListProto) builder.instance;
          contactList.getClass();
          suggestionListProto3.header = contactList;
          // Each ResultRecord goes through charMatrix (kind 8), so every item is a ResultProto.
          ChainedIterable results = ChainedIterable.from(suggestion.results).transform(ProtoConverters.charMatrix);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          SuggestionListProto suggestionListProto4 = (SuggestionListProto) builder.instance;
          ProtoList<ResultProto> protoList = suggestionListProto4.items;
          // An unmodifiable item list is first replaced by a mutable copy, so addAll has a list it
          // can append to.
          if (!protoList.isModifiable()) {
            suggestionListProto4.items = ProtoMessage2.mutableCopy(protoList);
          }
          ProtoCollections.addAll(results, suggestionListProto4.items);
          Flags flags = suggestion.flags;
          // Missing flags read as Flags.DEFAULT_INSTANCE, for both internal and external.
          boolean internal = (flags == null ? Flags.DEFAULT_INSTANCE : flags).internal;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ((SuggestionListProto) builder.instance).hasMore = internal;
          Flags flags2 = suggestion.flags;
          boolean external = (flags2 == null ? Flags.DEFAULT_INSTANCE : flags2).external;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ((SuggestionListProto) builder.instance).complete = external;
          return (SuggestionListProto) builder.build();
        }
      case 4:
        {
          Annotation2 record = (Annotation2) obj;
          MessageBuilder builder = GroupRef.DEFAULT_INSTANCE.newBuilder();
          // Field b becomes the name, c the description and a the region. A null b or c throws
          // NullPointerException at getClass().
          String name = record.b;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          GroupRef proto = (GroupRef) builder.instance;
          name.getClass();
          proto.name = name;
          String description = record.c;
          description.getClass();
          proto.description = description;
          Region region = record.a;
          ContactListProto contactList = LicenseProtoMapper.buildLinkInfo(region == null ? Region.DEFAULT_INSTANCE : region);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          GroupRef proto2 = (GroupRef) builder.instance;
          contactList.getClass();
          proto2.contactList = contactList;
          return (GroupRef) builder.build();
        }
      case 5:
        {
          Visibility visibility = (Visibility) obj;
          AffinityType affinityType = AffinityType.AFFINITY_TYPE_UNKNOWN;
          Visibility unknownVisibility = Visibility.UNKNOWN;
          ContainerType containerType = ContainerType.UNKNOWN_CONTAINER;
          Category category;
          // The result depends on the declaration order of Visibility. Ordinals 2, 5, 7, 9, 10 and
          // 15 map to named categories, and every other ordinal gives Category.UNKNOWN, so
          // reordering the enum constants changes the result.
          switch (visibility.ordinal()) {
            case 2:
              category = Category.YOUTUBE;
              break;
            case 5:
              category = Category.PHOTOS;
              break;
            case 7:
              category = Category.KABOO;
              break;
            case 9:
              category = Category.SPACES;
              break;
            case 10:
              category = Category.MAPS;
              break;
            case 15:
              category = Category.NEWS_360;
              break;
            default:
              category = Category.UNKNOWN;
              break;
          }
          return category;
        }
      case 6:
        {
          Counter categoryRecord = (Counter) obj;
          MessageBuilder builder = IdentifierProto.DEFAULT_INSTANCE.newBuilder();
          String id = categoryRecord.b;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          IdentifierProto identifierProto = (IdentifierProto) builder.instance;
          id.getClass();
          identifierProto.id = id;
          // An unknown container number gives null from forNumber and is converted as
          // UNKNOWN_CONTAINER; its code number is then stored in index.
          ContainerType containerType = ContainerType.forNumber(categoryRecord.a);
          int containerCode = ProtoEnums.containerCodeOf(containerType == null ? ContainerType.UNKNOWN_CONTAINER : containerType);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ((IdentifierProto) builder.instance).index = ProtoEnums.getNumber(containerCode);
          return (IdentifierProto) builder.build();
        }
      case 7:
        // Kinds 7 and 15 both delegate to LicenseProtoMapper.buildStatistic.
        return LicenseProtoMapper.buildStatistic((Page) obj);
      case 8:
        {
          ResultRecord resultRecord = (ResultRecord) obj;
          MessageBuilder builder = ResultProto.DEFAULT_INSTANCE.newBuilder();
          Region region = resultRecord.region;
          ContactListProto contactList = LicenseProtoMapper.buildLinkInfo(region == null ? Region.DEFAULT_INSTANCE : region);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ResultProto resultProto = (ResultProto) builder.instance;
          contactList.getClass();
          resultProto.contacts = contactList;
          MessageBuilder timestampBuilder = TimestampProto.DEFAULT_INSTANCE.newBuilder();
          TimestampRecord timestampRecord = resultRecord.timestamp;
          // A missing timestamp record reads as TimestampRecord.DEFAULT_INSTANCE for both the
          // value and the affinity.
          long value = (timestampRecord == null ? TimestampRecord.DEFAULT_INSTANCE : timestampRecord).value;
          if (timestampBuilder.copyOnWrite) {
            timestampBuilder.re$clearBuilder();
            timestampBuilder.copyOnWrite = false;
          }
          ((TimestampProto) timestampBuilder.instance).timestamp = value;
          TimestampRecord timestampRecord2 = resultRecord.timestamp;
          int affinity = ProtoEnums.kindOf((timestampRecord2 == null ? TimestampRecord.DEFAULT_INSTANCE : timestampRecord2).affinity);
          // Let k be the result of ProtoEnums.kindOf; a k of 0 is first replaced by 1. After the
          // decrement, 1 to 3 give mapped 3 to 5, 4 keeps the starting 6, and anything else gives
          // 2. Subtracting 2 then stores index = k - 1 for k from 2 to 5, and 0 otherwise. For
          // example, k 3 becomes 2, then mapped 4, then index 2, which EntityConverter reads back
          // as scale 3.
          if (affinity != 0) {
            number = affinity;
          }
          AffinityType affinityType = AffinityType.AFFINITY_TYPE_UNKNOWN;
          Visibility visibility = Visibility.UNKNOWN;
          ContainerType containerType = ContainerType.UNKNOWN_CONTAINER;
          switch (--number) {
            case 1:
              mapped = 3;
              break;
            case 2:
              mapped = 4;
              break;
            case 3:
              mapped = 5;
              break;
            case 4:
              break;
            default:
              mapped = 2;
              break;
          }
          if (timestampBuilder.copyOnWrite) {
            timestampBuilder.re$clearBuilder();
            timestampBuilder.copyOnWrite = false;
          }
          TimestampProto timestampProto = (TimestampProto) timestampBuilder.instance;
          mapped -= 2;
          timestampProto.index = mapped;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ResultProto resultProto2 = (ResultProto) builder.instance;
          // The timestamp message is built separately and set as the cursor. A null label then
          // throws NullPointerException at getClass().
          TimestampProto builtTimestamp = (TimestampProto) timestampBuilder.build();
          builtTimestamp.getClass();
          resultProto2.cursor = builtTimestamp;
          String label = resultRecord.label;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ResultProto resultProto3 = (ResultProto) builder.instance;
          label.getClass();
          resultProto3.token = label;
          return (ResultProto) builder.build();
        }
      case 9:
        {
          Scale coordinatesRecord = (Scale) obj;
          MessageBuilder builder = Coordinates.DEFAULT_INSTANCE.newBuilder();
          // Same scheme as kind 8 over a wider range. After replacing 0 by 1 and decrementing,
          // values 1 to 18 end as kind 1 to 18; case 4 keeps 6, which becomes 4 after subtracting
          // 2. Any other value ends as 0. For example, kindOf 7 gives 6, then mapped 8, then kind
          // 6.
          int accuracy = ProtoEnums.kindOf(coordinatesRecord.count);
          if (accuracy != 0) {
            number = accuracy;
          }
          AffinityType affinityType = AffinityType.AFFINITY_TYPE_UNKNOWN;
          Visibility visibility = Visibility.UNKNOWN;
          ContainerType containerType = ContainerType.UNKNOWN_CONTAINER;
          switch (--number) {
            case 1:
              mapped = 3;
              break;
            case 2:
              mapped = 4;
              break;
            case 3:
              mapped = 5;
              break;
            case 4:
              break;
            case 5:
              mapped = 7;
              break;
            case 6:
              mapped = 8;
              break;
            case 7:
              mapped = 9;
              break;
            case 8:
              mapped = 10;
              break;
            case 9:
              mapped = 11;
              break;
            case 10:
              mapped = 12;
              break;
            case 11:
              mapped = 13;
              break;
            case 12:
              mapped = 14;
              break;
            case 13:
              mapped = 15;
              break;
            case 14:
              mapped = 16;
              break;
            case 15:
              mapped = 17;
              break;
            case 16:
              mapped = 18;
              break;
            case 17:
              mapped = 19;
              break;
            case 18:
              mapped = 20;
              break;
            default:
              mapped = 2;
              break;
          }
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          Coordinates coordinates = (Coordinates) builder.instance;
          mapped -= 2;
          coordinates.kind = mapped;
          // factor is written as latitude and offset as longitude, on the instance already
          // prepared by the copyOnWrite check above.
          double latitude = coordinatesRecord.factor;
          Coordinates coordinates2 = (Coordinates) builder.instance;
          coordinates2.latitude = latitude;
          coordinates2.longitude = coordinatesRecord.offset;
          return (Coordinates) builder.build();
        }
      case 10:
        {
          SourceResultItem sourceResultItem = (SourceResultItem) obj;
          // The result is read as ProtoValue only when resultCase is 2; otherwise the default
          // instance is converted.
          return LicenseProtoMapper.buildLicenseInfo(sourceResultItem.valueCase == 2 ? (ProtoValue) sourceResultItem.value : ProtoValue.DEFAULT_INSTANCE);
        }
      case 11:
        // Kinds 11, 12, 16, 17 and 19 each just read one field of the input.
        return ((Attribute) obj).name;
      case 12:
        return ((Counter) obj).b;
      case 13:
        {
          Counter counter = (Counter) obj;
          MessageBuilder builder = LayoutRegion.DEFAULT_INSTANCE.newBuilder();
          String id = counter.b;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          LayoutRegion categoryProto = (LayoutRegion) builder.instance;
          id.getClass();
          categoryProto.id = id;
          // Same container handling as kind 6, but the number goes into
          // LayoutRegion.containerType, which kind 0 reads back.
          ContainerType containerType = ContainerType.forNumber(counter.a);
          int containerCode = ProtoEnums.containerCodeOf(containerType == null ? ContainerType.UNKNOWN_CONTAINER : containerType);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ((LayoutRegion) builder.instance).containerType = ProtoEnums.getNumber(containerCode);
          return (LayoutRegion) builder.build();
        }
      case 14:
        {
          Toggle toggleRecord = (Toggle) obj;
          MessageBuilder builder = ToggleProto.defaultInstance.newBuilder();
          String name = toggleRecord.b;
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ToggleProto toggleProto = (ToggleProto) builder.instance;
          name.getClass();
          toggleProto.name = name;
          // state is copied from c without a check; only the name from b goes through getClass().
          toggleProto.state = toggleRecord.c;
          Region region = toggleRecord.a;
          ContactListProto contactList = LicenseProtoMapper.buildLinkInfo(region == null ? Region.DEFAULT_INSTANCE : region);
          if (builder.copyOnWrite) {
            builder.re$clearBuilder();
            builder.copyOnWrite = false;
          }
          ToggleProto toggleProto2 = (ToggleProto) builder.instance;
          contactList.getClass();
          toggleProto2.contactList = contactList;
          return (ToggleProto) builder.build();
        }
      case 15:
        return LicenseProtoMapper.buildStatistic((Page) obj);
      case 16:
        return ((EntityProto) obj).value;
      case 17:
        return ((Annotation) obj).value;
      case 18:
        // Each element goes through byteAndByteConverter (kind 19), which reads Attribute.value.
        // The results are then copied into an ImmutableList2.
        return ImmutableList2.copyOf(Iterables.transform((ImmutableList2) obj, byteAndByteConverter));
      case 19:
        // Reads Annotation.value; floatCube (kind 18) applies this to each element of its input.
        return ((Annotation) obj).value;
      default:
        {
          // Each inner ImmutableList2 is added as one element, so the result is a sequence of
          // sequences and is not flattened. A non-ImmutableList2 element throws ClassCastException
          // in the loop.
          List list = (List) obj;
          ImmutableListBuilder builder = ImmutableList2.builder();
          for (ImmutableList2 seq : (List<ImmutableList2>) list) {
            builder.add(seq);
          }
          return builder.build();
        }
    }
  }

  /**
   * The constructors differ only in parameter types. Every argument is ignored, and the parameter
   * list alone fixes the kind. Kinds 19 and 20 take two arrays.
   */
  private ProtoConverters() {
    this.kind = 0;
  }

  private ProtoConverters(byte[] arg) {
    this.kind = 1;
  }

  private ProtoConverters(char[] arg) {
    this.kind = 2;
  }

  private ProtoConverters(char[] arg, byte[] arg2) {
    this.kind = 20;
  }

  private ProtoConverters(byte[] arg, byte[] arg2) {
    this.kind = 19;
  }

  private ProtoConverters(short[] arg) {
    this.kind = 3;
  }

  private ProtoConverters(int[] arg) {
    this.kind = 4;
  }

  private ProtoConverters(boolean[] arg) {
    this.kind = 5;
  }

  private ProtoConverters(float[] arg) {
    this.kind = 6;
  }

  private ProtoConverters(byte[][] arg) {
    this.kind = 7;
  }

  private ProtoConverters(char[][] arg) {
    this.kind = 8;
  }

  private ProtoConverters(short[][] arg) {
    this.kind = 9;
  }

  private ProtoConverters(int[][] arg) {
    this.kind = 10;
  }

  private ProtoConverters(boolean[][] arg) {
    this.kind = 11;
  }

  private ProtoConverters(float[][] arg) {
    this.kind = 12;
  }

  private ProtoConverters(byte[][][] arg) {
    this.kind = 13;
  }

  private ProtoConverters(char[][][] arg) {
    this.kind = 14;
  }

  private ProtoConverters(short[][][] arg) {
    this.kind = 15;
  }

  private ProtoConverters(int[][][] arg) {
    this.kind = 16;
  }

  private ProtoConverters(boolean[][][] arg) {
    this.kind = 17;
  }

  private ProtoConverters(float[][][] arg) {
    this.kind = 18;
  }
}
