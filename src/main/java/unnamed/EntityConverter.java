/*
 * Turns suggestion and result protos into in-app result objects, with the conversion fixed by
 * which constructor made the instance. A kind-0 converter turns a SuggestionListProto into a
 * ResultItem, or into EmptyResult when its title is not an address. It converts each nested item
 * with a kind-1 converter built from the same context, level and strict flag. A kind-1 converter
 * turns one ResultProto into an event made of its contact list, a scaled timestamp and its token.
 */
package unnamed;

public final class EntityConverter implements Mapping {
  /**
   * Kind 0 comes from the three-argument constructor and handles suggestion lists; kind 1 comes
   * from the four-argument one and handles single results. apply() casts its input to match, so a
   * wrong input type throws ClassCastException.
   */
  private final int kind;
  private final ParcelableRef context;
  private final int level;
  private final boolean strict;
  @Override
  public final Object apply(Object obj) {
    if (kind != 0) {
      ParcelableRef context = this.context;
      int level = this.level;
      boolean strict = this.strict;
      ResultProto resultProto = (ResultProto) obj;
      ContactListProto contactListProto = resultProto.contacts;
      // Absent sub-messages are replaced by their default instances, so toContactList and the
      // timestamp reads never see null.
      if (contactListProto == null) {
        contactListProto = ContactListProto.DEFAULT_INSTANCE;
      }
      Span contactList = ProtoUtils.toContactList(contactListProto, context, level, strict);
      TimestampProto timestampProto = resultProto.cursor;
      if (timestampProto == null) {
        timestampProto = TimestampProto.DEFAULT_INSTANCE;
      }
      double d = timestampProto.timestamp;
      int affinity = timestampProto.index;
      int scale = 5;
      int code;
      // The cursor index picks the scale in two steps. Indices 0 to 4 become codes 2 to 6, and any
      // other index becomes 0 and then 1. Subtracting 2 and switching again gives scale = index +
      // 1 for indices 0 to 4, and 1 otherwise. For example, index 2 gives code 4, then 2, then
      // scale 3, while index 9 gives code 1, then -1, then scale 1.
      switch (affinity) {
        case 0:
          code = 2;
          break;
        case 1:
          code = 3;
          break;
        case 2:
          code = 4;
          break;
        case 3:
          code = 5;
          break;
        case 4:
          code = 6;
          break;
        default:
          code = 0;
          break;
      }
      if (code == 0) {
        code = 1;
      }
      AffinityType affinityType = AffinityType.AFFINITY_TYPE_UNKNOWN;
      Visibility visibility = Visibility.UNKNOWN;
      code -= 2;
      switch (code) {
        case 1:
          scale = 2;
          break;
        case 2:
          scale = 3;
          break;
        case 3:
          scale = 4;
          break;
        case 4:
          break;
        default:
          scale = 1;
          break;
      }
      return EventFactory.create(contactList, ScaleFactory.create(d, scale), resultProto.token);
    }
    ParcelableRef context2 = this.context;
    int level2 = this.level;
    boolean strict2 = this.strict;
    SuggestionListProto suggestionListProto = (SuggestionListProto) obj;
    // matches() requires the whole title to fit the address pattern. Any other title returns the
    // shared EmptyResult.EMPTY, and no other field is read.
    if (!EmailPatterns.ADDRESS.matcher(suggestionListProto.title).matches()) {
      return EmptyResult.EMPTY;
    }
    ResultItemBuilder builder = ResultItem.builder();
    builder.setRole(Role.EMAIL);
    builder.setValue(suggestionListProto.title);
    // The subtitle carries the normalized form that ProtoConverters kind 3 writes from
    // ItemUtils.normalizeEmail.
    builder.setNormalizedValue(suggestionListProto.subtitle);
    ContactListProto contactListProto2 = suggestionListProto.header;
    if (contactListProto2 == null) {
      contactListProto2 = ContactListProto.DEFAULT_INSTANCE;
    }
    builder.contactList = ProtoUtils.toContactList(contactListProto2, context2, level2, strict2);
    // Each nested ResultProto goes through a new kind-1 EntityConverter, and toList() collects the
    // converted items.
    builder.setResults(ChainedIterable.from(suggestionListProto.items).transform(new EntityConverter(context2, level2, strict2, null)).toList());
    // hasMore and the complete flag set the state; the internal/external part is always
    // unspecified.
    builder.state = StateUtils.create(suggestionListProto.hasMore, StateMapper.fromFlag(suggestionListProto.complete), InternalExternalState.INTERNAL_EXTERNAL_STATE_UNSPECIFIED);
    return builder.build();
  }

  public EntityConverter(ParcelableRef context, int level, boolean strict) {
    this.kind = 0;
    this.context = context;
    this.level = level;
    this.strict = strict;
  }

  /**
   * The byte array is never read; it only selects this constructor and kind 1, and the call in
   * apply() passes null.
   */
  public EntityConverter(ParcelableRef context, int level, boolean strict, byte nul[]) {
    this.kind = 1;
    this.context = context;
    this.level = level;
    this.strict = strict;
  }
}
