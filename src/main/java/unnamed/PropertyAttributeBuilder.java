/*
 * Collects the four PropertyAttribute fields one at a time. build checks that every field was set
 * and throws IllegalStateException otherwise.
 */
package unnamed;

public final class PropertyAttributeBuilder<V> {
    private String name;
    private Object value;
    /**
     * The flags are boxed so that null means "never set", which is kept apart from false.
     */
    private Boolean isTitle;
    private Boolean isColor;

    public final PropertyAttribute build() {
        // Each unset field appends its name with a leading space. If name and isColor are unset,
        // the message becomes "Missing required properties: name isColor".
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (value == null) {
            missing = missing.concat(" value");
        }
        if (isTitle == null) {
            missing = String.valueOf(missing).concat(" isTitle");
        }
        if (isColor == null) {
            missing = String.valueOf(missing).concat(" isColor");
        }
        if (missing.isEmpty()) {
            return new PropertyAttribute(name, value, isTitle.booleanValue(), isColor.booleanValue());
        }
        String valueOf = String.valueOf(missing);
        throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
    }

    public final void setColor(boolean color) {
        this.isColor = color;
    }

    public final void setTitle(boolean title) {
        this.isTitle = title;
    }

    public final void setName(String name) {
        // The setters reject null at once, so a null can only reach build as "not set".
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    public final void setValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }
}
