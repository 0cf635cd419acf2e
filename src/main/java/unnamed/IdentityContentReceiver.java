/*
 * Content receiver that accepts content unchanged, returning the same ContentInfo it was given.
 */
package unnamed;

final class IdentityContentReceiver implements ContentReceiver {
    public IdentityContentReceiver() {
    }

    @Override
    public final ContentInfo onReceiveContent(ContentInfo contentInfo) {
        return contentInfo;
    }
}
