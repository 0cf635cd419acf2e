package unnamed;

/**
 * The image source an image loader falls back on when neither of its retrievers gives an image.
 * Loaders compare and hash it as part of their value.
 */
public interface FallbackImageRetriever {
}
