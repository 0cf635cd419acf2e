package unnamed;

/** An amount with its unit (1 unknown, 2 to 5 the known units). */
public final class AttributeValue {
    public final double value;
    public final int unit;

    private AttributeValue(double value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public static AttributeValue of(double value, int unit) {
        return new AttributeValue(value, unit);
    }
}
