// Stand-in for ExoPlayer's track output (sample data).
package unnamed;

/** Takes the bytes of media samples as an extractor reads them. */
interface SampleOutput {
    /** Reads up to length bytes from input; returns the count, or -1 at the end when allowed. */
    int sampleData(DataReader input, int length, boolean allowEndOfInput);

    void sampleBytes(ParsableBytes data, int length);
}
