/*
 * Value type describing a device account owner, with equals, hashCode and toString covering the
 * same ten fields. Nullable strings count as equal when both are null. accountName is dereferenced
 * directly, so it must be non-null before equals or hashCode is called. isUnicornUser is an int
 * enum value: hashCode checks it with ProtoEnum, toString prints its name, and equals throws if it
 * is 0.
 */
package unnamed;

public final class DeviceOwner {
  public String accountName;
  public String avatarUrl;
  public boolean isG1User;
  public String displayName;
  public String familyName;
  public String givenName;
  public boolean isMetadataAvailable;
  public int isUnicornUser;
  /**
   * These two fields are private and can be set only through the ten-argument constructor.
   */
  private String obfuscatedGaiaId;
  private boolean isDasherUser;
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof DeviceOwner) {
      DeviceOwner other = (DeviceOwner) obj;
      // Every boolean and string must match before isUnicornUser is examined, so a zero value
      // throws only when the objects otherwise look equal.
      if (this.isMetadataAvailable == other.isMetadataAvailable
          && (this.displayName == null ? other.displayName == null : this.displayName.equals(other.displayName))
          && this.accountName.equals(other.accountName)
          && (this.givenName == null ? other.givenName == null : this.givenName.equals(other.givenName))
          && (this.familyName == null ? other.familyName == null : this.familyName.equals(other.familyName))
          && this.isG1User == other.isG1User
          && this.isDasherUser == other.isDasherUser
          && (this.obfuscatedGaiaId == null ? other.obfuscatedGaiaId == null : this.obfuscatedGaiaId.equals(other.obfuscatedGaiaId))
          && (this.avatarUrl == null ? other.avatarUrl == null : this.avatarUrl.equals(other.avatarUrl))) {
        // An unset isUnicornUser value is rejected.
        if (this.isUnicornUser == 0) {
          throw null;
        }
        return this.isUnicornUser == other.isUnicornUser;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is XORed into a running value that is multiplied by 1000003; true and false
    // contribute 1231 and 1237, and null strings contribute 0. The fields follow the order used in
    // equals, so equal owners hash alike.
    int hash = (((((((((1000003 ^ (this.isMetadataAvailable ? 1231 : 1237)) * 1000003 ^ (this.displayName == null ? 0 : this.displayName.hashCode())) * 1000003 ^ this.accountName.hashCode()) * 1000003 ^ (this.givenName == null ? 0 : this.givenName.hashCode())) * 1000003 ^ (this.familyName == null ? 0 : this.familyName.hashCode())) * 1000003 ^ (this.isG1User ? 1231 : 1237)) * 1000003 ^ (this.isDasherUser ? 1231 : 1237)) * 1000003 ^ (this.obfuscatedGaiaId == null ? 0 : this.obfuscatedGaiaId.hashCode())) * 1000003 ^ (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 1000003;
    ProtoEnum.checkValue(this.isUnicornUser);
    return hash ^ this.isUnicornUser;
  }

  @Override
  public final String toString() {
    boolean metadataAvailable = this.isMetadataAvailable;
    String display = this.displayName;
    String account = this.accountName;
    String given = this.givenName;
    String family = this.familyName;
    boolean g1User = this.isG1User;
    boolean dasherUser = this.isDasherUser;
    String gaiaId = this.obfuscatedGaiaId;
    String avatar = this.avatarUrl;
    String name = ProtoEnum.nameOf(this.isUnicornUser);
    // The capacity of 174 covers the 159 fixed label characters plus up to five characters for
    // each of the three booleans. String.valueOf makes a null string count as 4 characters.
    return new StringBuilder(String.valueOf(display).length() + 174 + String.valueOf(account).length() + String.valueOf(given).length() + String.valueOf(family).length() + String.valueOf(gaiaId).length() + String.valueOf(avatar).length() + name.length()).append("DeviceOwner{isMetadataAvailable=").append(metadataAvailable).append(", displayName=").append(display).append(", accountName=").append(account).append(", givenName=").append(given).append(", familyName=").append(family).append(", isG1User=").append(g1User).append(", isDasherUser=").append(dasherUser).append(", obfuscatedGaiaId=").append(gaiaId).append(", avatarUrl=").append(avatar).append(", isUnicornUser=").append(name).append("}").toString();
  }

  /**
   * Leaves accountName null and isUnicornUser 0, so equals and hashCode need both fields set
   * first.
   */
  public DeviceOwner() {
  }

  public DeviceOwner(boolean isMetadataAvailable, String displayName, String accountName, String givenName, String familyName, boolean isG1User, boolean isDasherUser, String obfuscatedGaiaId, String avatarUrl, int isUnicornUser) {
    this.isMetadataAvailable = isMetadataAvailable;
    this.displayName = displayName;
    this.accountName = accountName;
    this.givenName = givenName;
    this.familyName = familyName;
    this.isG1User = isG1User;
    this.isDasherUser = isDasherUser;
    this.obfuscatedGaiaId = obfuscatedGaiaId;
    this.avatarUrl = avatarUrl;
    this.isUnicornUser = isUnicornUser;
  }
}
