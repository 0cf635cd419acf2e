package unnamed;

/** The builder PhoneNumber.builder() hands out; callers set the label and metadata directly. */
public final class PhoneNumberBuilderImpl extends PhoneNumberBuilder {
    public String label;
    public DataItem dataItem;

    @Override
    public PhoneNumber build() {
        return new PhoneNumber(number, label, dataItem);
    }
}
