package unnamed;

/** A metric service that the Primes start-up starts once. */
public abstract class MetricService {
    public abstract void start();
}
