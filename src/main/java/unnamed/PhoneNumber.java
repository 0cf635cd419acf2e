package unnamed;

/** A person's phone number as a result carries it: the number, its label and its field metadata. */
public final class PhoneNumber {
    public final String number;
    public final String label;
    public final DataItem dataItem;

    PhoneNumber(String number, String label, DataItem dataItem) {
        this.number = number;
        this.label = label;
        this.dataItem = dataItem;
    }

    public static PhoneNumberBuilder builder() {
        return new PhoneNumberBuilderImpl();
    }
}
