/*
 * Immutable-by-convention value holding a named attribute value with title and color flags. It is
 * normally created through PropertyAttributeBuilder, which guarantees that name and value are
 * non-null.
 */
package unnamed;

public final class PropertyAttribute<V> {
    public String name;
    public Object value;
    public boolean isTitle;
    public boolean isColor;

    public PropertyAttribute() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PropertyAttribute)) {
            return false;
        }
        PropertyAttribute other = (PropertyAttribute) o;
        // Compares all four fields. A null name or value would throw here, which the builder
        // prevents.
        boolean z = this.name.equals(other.name) && this.value.equals(other.value) && this.isTitle == other.isTitle && this.isColor == other.isColor;
        return z;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with xor and multiplication by 1000003. Booleans contribute 1231
        // for true and 1237 for false, as Boolean.hashCode does, which keeps the hash consistent
        // with equals.
        return ((((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode()) * 1000003) ^ (true != this.isTitle ? 1237 : 1231)) * 1000003) ^ (true == this.isColor ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String str = String.valueOf(this.value);
        boolean z = this.isTitle;
        // The 62 covers the 52 fixed characters plus up to 5 for each boolean, so "false" twice
        // fits without the builder growing.
        return new StringBuilder(String.valueOf(name).length() + 62 + str.length()).append("PropertyAttribute{name=").append(name).append(", value=").append(str).append(", isTitle=").append(z).append(", isColor=").append(this.isColor).append("}").toString();
    }

    public PropertyAttribute(String name, Object value, boolean isTitle, boolean isColor) {
        this.name = name;
        this.value = value;
        this.isTitle = isTitle;
        this.isColor = isColor;
    }

    public static <V> PropertyAttributeBuilder<V> builder() {
        return new PropertyAttributeBuilder();
    }
}
