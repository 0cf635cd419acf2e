package unnamed;

/** Ranks a lookup session's results by the scoring its config asks for. */
public final class ResultRanker {
    public final ParcelableRef config;

    public ResultRanker(ParcelableRef config) {
        this.config = config;
    }
}
