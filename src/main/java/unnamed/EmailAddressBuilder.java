package unnamed;

import java.util.List;

/** Builds an EmailAddress; the metadata and settings are set directly and stay null unless set. */
public class EmailAddressBuilder {
    CharSequence address;
    public DataItem dataItem;
    public FieldSetting settings;
    List<EmailAttribute> attributes = ImmutableList2.of();

    public final void setAddress(CharSequence address) {
        this.address = address;
    }

    public final void setAttributes(List<EmailAttribute> attributes) {
        this.attributes = attributes;
    }

    public EmailAddress build() {
        return new EmailAddress(this);
    }
}
