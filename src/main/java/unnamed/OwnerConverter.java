/*
 * Turns AccountInfo records into DeviceOwner values through one shared converter instance.
 * toOwners keeps the source's iteration order, and an empty collection gives an empty list.
 * fillType maps kinds 1, 2 and 3 to account types 1, 2 and 3. Kind 0 throws, and any other kind
 * throws IllegalArgumentException naming the value.
 */
package unnamed;

import java.util.Collection;

public final class OwnerConverter extends AccountOwnerConverter {
  private static final Function<AccountInfo, DeviceOwner> CONVERTER = new OwnerConverter();

  public static ImmutableList<DeviceOwner> toOwners(Collection<AccountInfo> source) {
    ImmutableListBuilder<DeviceOwner> listBuilder = ImmutableList.builder();
    for (AccountInfo info : source) {
      listBuilder.add(CONVERTER.apply(info));
    }
    return listBuilder.build();
  }

  @Override
  public final void fillType(AccountInfo from, OwnerBuilder to) {
    int kind = from.kind;
    int index = kind - 1;
    if (kind == 0) {
      throw null;
    }
    int type;
    switch (index) {
      case 0:
        type = 1;
        break;
      case 1:
        type = 2;
        break;
      case 2:
        type = 3;
        break;
      default:
        String valueOf = ProtoEnum.nameOf(kind);
        throw new IllegalArgumentException(new StringBuilder(valueOf.length() + 20).append("unknown enum value: ").append(valueOf).toString());
    }
    to.accountType = type;
  }
}
