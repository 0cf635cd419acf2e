package unnamed;

/**
 * Key made of a time and an account name. Both fields take part in equality and in the hash.
 */
public final class SideInputKey {
    public long currentTimeMillis;
    public String accountName;

    /**
     * A null accountName is rejected here.
     */
    public SideInputKey(final long currentTimeMillis, final String accountName) {
        super();
        this.currentTimeMillis = currentTimeMillis;
        if (accountName != null) {
            this.accountName = accountName;
            return;
        }
        throw new NullPointerException("Null accountName");
    }

    /**
     * This constructor leaves accountName null. It must be set before equals, hashCode or toString
     * is called, because all three dereference it.
     */
    public SideInputKey() {
        super();
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b2 = false;
        boolean b3 = false;
        if (o == this) {
            return true;
        }
        if (o instanceof SideInputKey) {
            b3 = b2;
            if (this.currentTimeMillis != ((SideInputKey) o).currentTimeMillis) {
                return b3;
            }
            b3 = b2;
            if (!this.accountName.equals(((SideInputKey) o).accountName)) {
                return b3;
            }
            b3 = true;
        }
        return b3;
    }

    @Override
    public final int hashCode() {
        final long currentTimeMillis = this.currentTimeMillis;
        // The long is folded into an int by xoring its two halves. The result is xored with
        // 0xF4243 (1000003), multiplied by 1000003, then xored with the name's hash. For example,
        // a time of 1 gives (1 ^ 1000003) * 1000003.
        return ((int)(currentTimeMillis ^ currentTimeMillis >>> 32) ^ 0xF4243) * 1000003 ^ this.accountName.hashCode();
    }

    @Override
    public final String toString() {
        final long currentTimeMillis = this.currentTimeMillis;
        final String accountName = this.accountName;
        // The extra 70 only sizes the buffer to fit the fixed text and the number. It is not a
        // limit.
        final StringBuilder sb = new StringBuilder(accountName.length() + 70);
        sb.append("FeatureSideInput{currentTimeMillis=");
        sb.append(currentTimeMillis);
        sb.append(", accountName=");
        sb.append(accountName);
        sb.append("}");
        return sb.toString();
    }
}
