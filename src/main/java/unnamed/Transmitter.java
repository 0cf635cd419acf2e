package unnamed;

/** Sends one finished metric on towards its backend. */
public interface Transmitter {
    void transmit(MetricEvent event);
}
