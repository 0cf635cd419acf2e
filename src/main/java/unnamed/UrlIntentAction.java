/*
 * Value object describing what an incoming link asks to open: a resource name, optional project,
 * collection, version and file parts, an optional referrer and a gallery URL version.
 * getActionType ranks the optional parts from most to least specific. equals, hashCode and
 * toString cover all seven fields. Instances come from UrlIntentActionBuilder, whose build
 * requires galleryUrlVersion and resourceName to be set.
 */
package unnamed;

import android.net.Uri;

public final class UrlIntentAction {

    public String resourceName;

    public OptionalValue project;
    public OptionalValue collection;
    public OptionalValue version;
    public OptionalValue file;

    private OptionalValue referrer;
    /**
     * toString names 1 as V1 and 2 as V2; 0 means unset, which the builder rejects.
     */
    public int galleryUrlVersion;

    public UrlIntentAction() {
    }

    public UrlIntentAction(
            OptionalValue<Uri> referrer,
            final int galleryUrlVersion,
            OptionalValue<String> project,
            OptionalValue<String> collection,
            OptionalValue<String> version,
            OptionalValue<String> file,
            String resourceName) {
        this.referrer = referrer;
        this.galleryUrlVersion = galleryUrlVersion;
        this.project = project;
        this.collection = collection;
        this.version = version;
        this.file = file;
        this.resourceName = resourceName;
    }

    static UrlIntentActionBuilder builder() {
        return new UrlIntentActionBuilder(null);
    }

    /**
     * The most specific part present wins: file gives 5, version 4, collection 3, project 2 and
     * none 1. For example, an action with a project and a collection gives 3.
     */
    final int getActionType() {
        if (file.isPresent()) {
            return 5;
        }
        if (version.isPresent()) {
            return 4;
        }
        if (collection.isPresent()) {
            return 3;
        }
        return project.isPresent() ? 2 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UrlIntentAction) {
            UrlIntentAction urlIntentAction = (UrlIntentAction) obj;
            if (this.referrer.equals(urlIntentAction.referrer)) {
                int i = this.galleryUrlVersion;
                int i2 = urlIntentAction.galleryUrlVersion;
                if (i != 0) {
                    if (i == i2 && this.project.equals(urlIntentAction.project) && this.collection.equals(urlIntentAction.collection) && this.version.equals(urlIntentAction.version) && this.file.equals(urlIntentAction.file) && this.resourceName.equals(urlIntentAction.resourceName)) {
                        return true;
                    }
                    return false;
                }
                throw null;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, in the same order that
        // equals compares the fields, so equal actions hash alike.
        int hashCode = ((this.referrer.hashCode() ^ 1000003) * 1000003);
        int i = this.galleryUrlVersion;
        if (i != 0) {
            return ((((((((((hashCode ^ i) * 1000003) ^ this.project.hashCode()) * 1000003) ^ this.collection.hashCode()) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.file.hashCode()) * 1000003) ^ this.resourceName.hashCode();
        }
        throw null;
    }

    @Override
    public final String toString() {
        String str;
        String valueOf = String.valueOf(this.referrer);
        // Any value other than 1 or 2, including the unset 0, prints as null.
        switch (galleryUrlVersion) {
            case 1:
                str = "V1";
                break;
            case 2:
                str = "V2";
                break;
            default:
                str = "null";
                break;
        }
        String valueOf2 = String.valueOf(this.project);
        String valueOf3 = String.valueOf(this.collection);
        String valueOf4 = String.valueOf(this.version);
        String valueOf5 = String.valueOf(this.file);
        String str2 = this.resourceName;
        // The capacity is exact: 101 characters of fixed labels plus the text length of each
        // field.
        StringBuilder sb = new StringBuilder(valueOf.length() + 101 + str.length() + valueOf2.length() + valueOf3.length() + valueOf4.length() + valueOf5.length() + String.valueOf(str2).length());
        sb.append("UrlIntentAction{referrer=");
        sb.append(valueOf);
        sb.append(", galleryUrlVersion=");
        sb.append(str);
        sb.append(", project=");
        sb.append(valueOf2);
        sb.append(", collection=");
        sb.append(valueOf3);
        sb.append(", version=");
        sb.append(valueOf4);
        sb.append(", file=");
        sb.append(valueOf5);
        sb.append(", resourceName=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
