/*
 * Key built from a Builder. Equality needs key, isPrimary, type and id all to match, while the
 * hash comes from toString, which leaves out id. Keys that differ only in id share a hash, which
 * still agrees with equals.
 */
package unnamed;

import android.text.TextUtils;

public final class ContactKey {
    public final int type;
    private final boolean isPrimary;
    private final String key;
    public final int id;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ContactKey) {
            ContactKey contactKey = (ContactKey) obj;
            if (TextUtils.equals(this.key, contactKey.key) && this.isPrimary == contactKey.isPrimary && this.type == contactKey.type && this.id == contactKey.id) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Joins the parts with no separators: key "abc", type 2 and primary true give "abc2true".
        // A null key prints as "null".
        String str = this.key;
        int type = this.type;
        boolean z = this.isPrimary;
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 16);
        sb.append(str);
        sb.append(type);
        sb.append(z);
        return sb.toString();
    }

    public ContactKey(Builder builder) {
        this.type = builder.type;
        this.isPrimary = builder.isPrimary;
        this.key = builder.key;
        this.id = builder.id;
    }

    public static Builder builder() {
        return new Builder();
    }
}
