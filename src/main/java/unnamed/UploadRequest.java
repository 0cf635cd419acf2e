/*
 * Describes one upload as a Parcelable. Identity uses only versionName and url, so requests that
 * differ in id, path, retries, checksum or flags compare equal and hash alike. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class UploadRequest implements Parcelable {

    public static final Parcelable.Creator<UploadRequest> CREATOR = (Parcelable.Creator<UploadRequest>) (Parcelable.Creator) new ParcelableCreator((byte[][]) null);
    public boolean completed;
    public final boolean encrypted;
    public final String path;
    public int retries;
    public boolean resumable;
    private final String uploadId;
    public final Uri url;
    public final String versionName;
    public String checksum;

    public UploadRequest(Parcel parcel) {
        // Must match the write order in writeToParcel exactly. A mismatch would read values into
        // the wrong fields.
        uploadId = parcel.readString();
        path = parcel.readString();
        versionName = parcel.readString();
        url = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        checksum = parcel.readString();
        retries = parcel.readInt();
        // Each flag is true only when its stored int is exactly 1.
        completed = parcel.readInt() == 1;
        encrypted = parcel.readInt() == 1;
        resumable = parcel.readInt() == 1;
    }

    public UploadRequest(String uploadId, String path, String versionName, Uri url, int retries, boolean encrypted) {
        // uploadId, versionName and url must be non-null; path may be null.
        uploadId.getClass();
        this.uploadId = uploadId;
        this.path = path;
        versionName.getClass();
        this.versionName = versionName;
        url.getClass();
        this.url = url;
        this.encrypted = encrypted;
        // retries must be at least -1. checksum, completed and resumable keep their defaults of
        // null and false.
        ActivityUtils.checkArgument(retries >= -1);
        this.retries = retries;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UploadRequest) && ObjectUtils.equal(this.versionName, ((UploadRequest) obj).versionName) && ObjectUtils.equal(this.url, ((UploadRequest) obj).url);
    }

    @Override
    public final int hashCode() {
        // Adds versionName's hash, the constant 527 and url's hash, in line with equals, which
        // compares only those two fields.
        return versionName.hashCode() + 527 + url.hashCode();
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "UploadRequest[versionName=%s, url=%s]", versionName, url);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The booleans are written as 1 or 0 after the strings, the Uri and retries. The Parcel
        // constructor relies on this order.
        parcel.writeString(uploadId);
        parcel.writeString(path);
        parcel.writeString(versionName);
        parcel.writeParcelable(url, flags);
        parcel.writeString(checksum);
        parcel.writeInt(retries);
        parcel.writeInt(completed ? 1 : 0);
        parcel.writeInt(encrypted ? 1 : 0);
        parcel.writeInt(resumable ? 1 : 0);
    }
}
