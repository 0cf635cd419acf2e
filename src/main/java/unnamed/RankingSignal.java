package unnamed;

/** One signal used to rank a contact: what it measures, its value and the weight it carries. */
public final class RankingSignal {
    public final SignalType type;
    public final double value;
    public final double weight;

    RankingSignal(SignalType type, double value, double weight) {
        this.type = type;
        this.value = value;
        this.weight = weight;
    }

    public static RankingSignalBuilder newBuilder() {
        return new RankingSignalBuilder();
    }
}
