package unnamed;

/** Builds an EmailAddress. */
public class EmailAddressBuilder {
    CharSequence address;

    public final void setAddress(CharSequence address) {
        this.address = address;
    }

    public EmailAddress build() {
        return new EmailAddress(this);
    }
}
