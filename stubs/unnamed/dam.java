// Stand-in for ExoPlayer's filtering manifest parser.
package unnamed;

import java.util.List;

/** A manifest parser that keeps only the given streams (stream keys) of what it parses. */
public final class dam implements dly {
    final dly parser;
    final List<dan> streamKeys;

    public dam(dly parser, List<dan> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }
}
