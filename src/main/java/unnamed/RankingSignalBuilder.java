/*
 * Collects a signal's type, value and weight through setters and copies them into a new
 * RankingSignal on each build(); value and weight default to 0.0.
 */
package unnamed;

/** Builds a RankingSignal; a signal without a type is UNKNOWN. */
public final class RankingSignalBuilder {
    private SignalType type = SignalType.UNKNOWN;
    private double value;
    private double weight;

    public final void setType(SignalType type) {
        this.type = type;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final RankingSignal build() {
        return new RankingSignal(type, value, weight);
    }
}
