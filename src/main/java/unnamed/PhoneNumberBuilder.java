package unnamed;

/** Builds a PhoneNumber; PhoneNumberBuilderImpl holds the label and metadata as well. */
public abstract class PhoneNumberBuilder {
    String number;

    public final void setNumber(String number) {
        this.number = number;
    }

    public abstract PhoneNumber build();
}
