/*
 * Pairs a string key with proto bytes; ordering uses the key alone, while equality and hashing use
 * both key and proto.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class IdentifiedRecord implements Comparable {
    public final String key;
    public final ByteString proto;

    public IdentifiedRecord(String key, ByteString proto) {
        this.key = key;
        this.proto = proto;
        new ArrayList<>();
    }

    @Override
    public final int compareTo(Object o) {
        IdentifiedRecord other = (IdentifiedRecord) o;
        // Records with the same key but different proto compare as 0 even though equals is false,
        // so a sorted set keeps only one of them.
        return this.key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IdentifiedRecord) {
            IdentifiedRecord other = (IdentifiedRecord) o;
            if (this.key.equals(other.key) && ObjectUtils.equal(this.proto, other.proto)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.key, this.proto});
    }

    @Override
    public final String toString() {
        // Shows the key under the label id, and only the proto's size rather than its bytes.
        hvj helper = hwi.t(this);
        helper.b("id", this.key);
        helper.b("protoBytes", this.proto.size());
        return helper.toString();
    }
}
