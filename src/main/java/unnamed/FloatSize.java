/*
 * Immutable pair of finite floats compared by exact value; the constructor rejects NaN or infinite
 * input, and equals, hashCode and toString read only the two fields.
 */
package unnamed;

public final class FloatSize {
    public final float height;
    public final float width;

    /**
     * The first argument becomes width and the second height, each checked before its field is
     * set, so new FloatSize(Float.NaN, 1f) throws "width must not be NaN".
     */
    public FloatSize(float f, float f2) {
        checkFinite(f, "width");
        this.width = f;
        checkFinite(f2, "height");
        this.height = f2;
    }

    private static void checkFinite(float f, String str) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException(str.concat(" must not be NaN"));
        } else if (Float.isInfinite(f)) {
            throw new IllegalArgumentException(str.concat(" must not be infinite"));
        }
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatSize)) {
            return false;
        }
        FloatSize floatSize = (FloatSize) obj;
        if (this.width != floatSize.width || this.height != floatSize.height) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // XOR of the raw bit patterns, so swapping width and height gives the same hash.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    public final String toString() {
        float f = this.width;
        float f2 = this.height;
        // Prints width first, so new FloatSize(2f, 3.5f) yields "2.0x3.5".
        StringBuilder sb = new StringBuilder(31);
        sb.append(f);
        sb.append("x");
        sb.append(f2);
        return sb.toString();
    }
}
