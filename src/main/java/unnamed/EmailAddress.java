package unnamed;

/** A person's email address. */
public class EmailAddress {
    public final CharSequence address;

    EmailAddress(EmailAddressBuilder builder) {
        address = builder.address;
    }

    public static EmailAddressBuilder builder() {
        return new EmailAddressBuilder();
    }

    public static EmailAddressBuilder newBuilder() {
        return builder();
    }
}
