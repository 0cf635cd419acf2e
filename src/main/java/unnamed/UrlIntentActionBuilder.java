/*
 * Builder for UrlIntentAction with null-checked setters for project and resource name. The byte[]
 * constructor ignores its argument and starts every optional part as AbsentOptional.ABSENT. build
 * rejects an unset galleryUrlVersion or resourceName, naming the missing properties in an
 * IllegalStateException.
 */
package unnamed;

final class UrlIntentActionBuilder {

    private String resourceName;
    public int galleryUrlVersion;

    public OptionalValue referrer;
    private OptionalValue project;
    public OptionalValue collection;
    public OptionalValue version;
    public OptionalValue file;

    /**
     * This constructor leaves the optional parts null rather than absent.
     */
    public UrlIntentActionBuilder() {
    }

    public UrlIntentActionBuilder(byte[] unused) {
        referrer = AbsentOptional.ABSENT;
        project = AbsentOptional.ABSENT;
        collection = AbsentOptional.ABSENT;
        version = AbsentOptional.ABSENT;
        file = AbsentOptional.ABSENT;
    }

    public final UrlIntentAction build() {
        String valueOf;
        // Missing names are collected with a leading space each; if both are unset the message is
        // "Missing required properties: galleryUrlVersion resourceName".
        String valueOf2 = galleryUrlVersion == 0 ? " galleryUrlVersion" : "";
        if (resourceName == null) {
            valueOf2 = String.valueOf(valueOf2).concat(" resourceName");
        }
        // An empty list means both required properties are set.
        if (valueOf2.isEmpty()) {
            return new UrlIntentAction(referrer, galleryUrlVersion, project, collection, version, file, resourceName);
        }
        String valueOf3 = String.valueOf(valueOf2);
        if (valueOf3.length() != 0) {
            valueOf = "Missing required properties:".concat(valueOf3);
        } else {
            valueOf = new String("Missing required properties:");
        }
        throw new IllegalStateException(valueOf);
    }

    public final void setProject(OptionalValue<String> hvkVar) {
        if (hvkVar != null) {
            this.project = hvkVar;
            return;
        }
        throw new NullPointerException("Null project");
    }

    public final void setResourceName(String str) {
        if (str != null) {
            this.resourceName = str;
            return;
        }
        throw new NullPointerException("Null resourceName");
    }
}
