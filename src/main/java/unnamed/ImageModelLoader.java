/*
 * Value holder for how account images are fetched: a primary retriever, a secondary retriever, a
 * fallback retriever and an optional post-processor list. equals, hashCode and toString cover all
 * four. Only the list may be null; the three retrievers must be set for equals and hashCode to
 * work. The two byte[] constructor arguments are not stored.
 */
package unnamed;

public final class ImageModelLoader<AccountT> {
    public ImageRetriever<AccountT> imageRetriever;
    public ImageRetriever<AccountT> secondaryImageRetriever;
    private FallbackImageRetriever defaultImageRetriever;
    public CollectionUtils postProcessors;

    public ImageModelLoader() {
    }

    public ImageModelLoader(ImageRetriever<AccountT> imageRetriever, ImageRetriever<AccountT> secondaryImageRetriever, FallbackImageRetriever defaultImageRetriever, CollectionUtils postProcessors, byte[] reserved, byte[] reserved2) {
        this.imageRetriever = imageRetriever;
        this.secondaryImageRetriever = secondaryImageRetriever;
        this.defaultImageRetriever = defaultImageRetriever;
        this.postProcessors = postProcessors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageModelLoader)) {
            return false;
        }
        ImageModelLoader other = (ImageModelLoader) obj;
        if (this.imageRetriever.equals(other.imageRetriever) &&
                this.secondaryImageRetriever.equals(other.secondaryImageRetriever) &&
                this.defaultImageRetriever.equals(other.defaultImageRetriever)) {
            CollectionUtils processors = this.postProcessors;
            CollectionUtils otherProcessors = other.postProcessors;
            // A null list matches only another null list. Two non-null lists match when
            // elementsEqual finds the same elements.
            if (processors == null ? other.postProcessors == null : ListMapper.elementsEqual(processors, otherProcessors)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.secondaryImageRetriever.hashCode();
        int hashCode2 = this.imageRetriever.hashCode();
        // Fields are mixed in the order imageRetriever, secondaryImageRetriever,
        // defaultImageRetriever, then the list. Each step is an XOR followed by multiplying by
        // 1000003, and a null list contributes 0.
        int hashCode3 = (((((hashCode2 ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ this.defaultImageRetriever.hashCode()) * 1000003;
        CollectionUtils processors = this.postProcessors;
        return hashCode3 ^ (processors == null ? 0 : processors.hashCode());
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.imageRetriever);
        String valueOf2 = String.valueOf(this.secondaryImageRetriever);
        String valueOf3 = String.valueOf(this.defaultImageRetriever);
        String valueOf4 = String.valueOf(this.postProcessors);
        // 100 is exactly the length of the literal text.
        StringBuilder sb = new StringBuilder(valueOf.length() + 100 + valueOf2.length() + valueOf3.length() + valueOf4.length());
        sb.append("ImageModelLoader{imageRetriever=");
        sb.append(valueOf);
        sb.append(", secondaryImageRetriever=");
        sb.append(valueOf2);
        sb.append(", defaultImageRetriever=");
        sb.append(valueOf3);
        sb.append(", postProcessors=");
        sb.append(valueOf4);
        sb.append("}");
        return sb.toString();
    }
}
