/*
 * Value holding a version, creation and update times and a ScaleList payload; equals and hashCode
 * cover all four fields.
 */
package unnamed;

import java.util.Arrays;

public final class SyncState {
    public final long version;
    public final long createdAt;
    public final long updatedAt;
    public final ScaleList payload;

    /**
     * Defaults version to 1, so new SyncState(100, 200, p) equals new SyncState(1, 100, 200, p).
     */
    public SyncState(long createdAt, long updatedAt, ScaleList payload) {
        this(1L, createdAt, updatedAt, payload);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyncState) {
            SyncState other = (SyncState) o;
            if (this.version == other.version && this.createdAt == other.createdAt && this.updatedAt == other.updatedAt && ObjectUtils.equal(this.payload, other.payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxes the longs in the same order that equals checks them, so equal states hash alike.
        return Arrays.hashCode(new Object[] {Long.valueOf(this.version), Long.valueOf(this.createdAt), Long.valueOf(this.updatedAt), this.payload});
    }

    public SyncState(long version, long createdAt, long updatedAt, ScaleList payload) {
        this.version = version;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.payload = payload;
    }
}
