// Stand-in for ExoPlayer's extractor input (its peek).
package unnamed;

/** Media bytes that can be looked at ahead of reading. */
interface MediaInput {
    /** Copies the next length bytes from the peek position on, which moves past them; the read
     * position stays. False when the input ends first. */
    boolean peekFully(byte[] target, int offset, int length);
}
