/*
 * Mutable holder for the same three fields a Contact is built from, with no logic of its own.
 */
package unnamed;

final class ContactBuilder {
  public String name;
  public EmailAddress email;
  public String avatarUrl;
}
