package unnamed;

/** Builds "Name{a=1, b=x}" for toString; b, c and e add an object, a double and a long. */
public final class hvj {
    private final StringBuilder text;
    private String separator = "";

    hvj(String className) {
        text = new StringBuilder(className).append('{');
    }

    public final hvj b(String name, Object value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    public final hvj c(String name, double value) {
        return b(name, String.valueOf(value));
    }

    public final hvj e(String name, long value) {
        return b(name, String.valueOf(value));
    }

    @Override
    public final String toString() {
        return text.toString() + '}';
    }
}
