/*
 * Value object pairing a display name, an EmailAddress and an optional avatar URL. Equality,
 * hashing and the string form all use the same three fields, and only avatarUrl may be null in
 * equals and hashCode.
 */
package unnamed;

/**
 * A contact.
 */
final class Contact {
  // A null indicates no avatarUrl associated with this contact.
  public String avatarUrl;

  public String name;

  public EmailAddress email;

  public Contact() {}

  public Contact(String name, EmailAddress email, String avatarUrl) {
    this.name = name;
    this.email = email;
    this.avatarUrl = avatarUrl;
  }

  /**
   * email must be non-null here, because its address is dereferenced directly.
   */
  public final String getEmailAddress() {
    return email.address.toString();
  }

  @Override
  public final boolean equals(java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Contact) {
      Contact that = (Contact) obj;
      // name and email are dereferenced without null checks, so equals expects both to be set on
      // this object, while avatarUrl is compared null-safely.
      return ((this.name.equals(that.name)) && (this.email.equals(that.email))
          && ((this.avatarUrl == null) ? (that.avatarUrl == null)
          : this.avatarUrl.equals(that.avatarUrl)));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds each field in by multiplying by 1000003 and then XOR-ing. It uses the same fields
    // equals compares, so equal contacts get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    String name = this.name;
    String email = String.valueOf(this.email);
    String avatarUrl = this.avatarUrl;
    // 34 is the length of the fixed text: "Contact{name=" (13), ", email=" (8), ", avatarUrl="
    // (12) and "}" (1). A null field is counted as "null" (4 chars), since String.valueOf is used.
    StringBuilder sb = new StringBuilder(34 + String.valueOf(name).length() + String.valueOf(email).length() + String.valueOf(avatarUrl).length());
    sb.append("Contact{name=")
      .append(name)
      .append(", email=")
      .append(email)
      .append(", avatarUrl=")
      .append(avatarUrl)
      .append("}");
    return sb.toString();
  }
}
