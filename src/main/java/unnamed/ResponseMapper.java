/*
 * Converts proto messages to app objects using a shared context and mode, with the conversion
 * picked by the constructor used. Kind 0 maps a ToggleProto through ProtoUtils.toToggle. Kind 1
 * maps an Entry to a ParcelableAddress holding its id, an event built from its identity, and its
 * converted toggle.
 */
package unnamed;

public final class ResponseMapper implements Function {
  private final int kind;
  private final ParcelableRef context;
  private final int mode;
  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        {
          ParcelableRef context = this.context;
          int mode = this.mode;
          ToggleProto toggle = (ToggleProto) obj;
          return ProtoUtils.toToggle(toggle, context, mode);
        }
      default:
        {
          ParcelableRef context = this.context;
          int mode = this.mode;
          Entry entry = (Entry) obj;
          ParcelableAddressBuilder builder = ParcelableAddress.builder();
          builder.id = entry.id;
          Identity identity = entry.identity;
          // A missing identity, contact list or toggle is replaced by its default instance, so the
          // nested conversions always receive a message.
          if (identity == null) {
            identity = Identity.DEFAULT_INSTANCE;
          }
          ParcelableEventBuilder builder2 = ParcelableEvent.builder();
          builder2.setName(identity.displayName);
          builder2.verifiedName = identity.name;
          builder2.autocorrectedName = identity.namespace;
          ContactListProto contacts = identity.identifier;
          if (contacts == null) {
            contacts = ContactListProto.DEFAULT_INSTANCE;
          }
          // Contact lists are converted with strict set to false, and the event details are always
          // the empty string.
          builder2.setContacts(ProtoUtils.toContactList(contacts, context, mode, false));
          builder2.setDetails("");
          builder.event = builder2.build();
          ToggleProto toggle2 = entry.toggle;
          if (toggle2 == null) {
            toggle2 = ToggleProto.defaultInstance;
          }
          builder.toggle = ProtoUtils.toToggle(toggle2, context, mode);
          return builder.build();
        }
    }
  }

  public ResponseMapper(ParcelableRef context, int mode) {
    this.kind = 0;
    this.context = context;
    this.mode = mode;
  }

  /**
   * The byte array is ignored; it only selects this constructor and kind 1.
   */
  public ResponseMapper(ParcelableRef context, int mode, byte[] unused) {
    this.kind = 1;
    this.context = context;
    this.mode = mode;
  }
}
