// Stand-in for ExoPlayer's data reader interface.
package unnamed;

/** A source of media bytes read into a buffer; returns the count read, or -1 at the end. */
interface DataReader {
    int read(byte[] buffer, int offset, int length);
}
