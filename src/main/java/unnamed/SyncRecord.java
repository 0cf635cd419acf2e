/*
 * Value object for one sync record whose equality and hash cover id, key, timestamp and payload.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class SyncRecord {
    public final String id;
    public final String key;
    public final ByteString payload;
    public final long timestamp;

    /**
     * Note that timestamp comes before payload; a null id or key throws NullPointerException,
     * while payload may be null.
     */
    public SyncRecord(String str, String str2, long j, ByteString byteString) {
        this.id = Objects.requireNonNull(str);
        this.key = Objects.requireNonNull(str2);
        this.timestamp = j;
        this.payload = byteString;
    }

    public static ByteString parseByteString(byte[] bArr) {
        // A null array maps to a null payload rather than an empty one.
        if (bArr == null) {
            return null;
        }
        return ByteString.copyFrom(bArr);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyncRecord)) {
            return false;
        }
        SyncRecord syncRecord = (SyncRecord) obj;
        return ObjectUtils.equal(this.id, syncRecord.id) && ObjectUtils.equal(this.key, syncRecord.key) && this.timestamp == syncRecord.timestamp && ObjectUtils.equal(this.payload, syncRecord.payload);
    }

    public final int hashCode() {
        // Uses the same four fields as equals, so equal records get equal hashes; a null payload
        // hashes without error.
        return Arrays.hashCode(new Object[]{this.id, this.key, Long.valueOf(this.timestamp), this.payload});
    }
}
