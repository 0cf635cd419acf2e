/*
 * Collects the fields for a ContactMethod. build checks only that value is set, then passes the
 * builder itself to the constructor, which reads the fields directly.
 */
package unnamed;

public final class ContactMethodBuilder {
    int type;
    String value;
    int sourceType;
    public IntPair size;
    String username;
    public String name;
    boolean selected;
    boolean editable;
    public IntPair padding;
    public String email;
    public String imageUrl;
    public String profileId;
    String address;
    int format;
    public String displayName;
    public ChipSource metadata;
    public ContactFieldDetail detail;


    /**
     * value and sourceType are set together. sourceType must be 1 to 6 if the item will be read
     * back from a Parcel.
     */
    public final void setValue(String value, int sourceType) {
        this.value = value;
        this.sourceType = sourceType;
    }


    public final void setUserInfo(String username, boolean selected, boolean editable) {
        this.username = username;
        this.selected = selected;
        this.editable = editable;
    }

    /**
     * A format of 2 makes getFallbackText format the address as a phone number for source type 3.
     */
    public final void setAddress(String address, int format) {
        this.address = address;
        this.format = format;
    }

    public final ContactMethod build() {
        if (this.value == null) {
            throw new NullPointerException();
        }
        return new ContactMethod(this);
    }
}
