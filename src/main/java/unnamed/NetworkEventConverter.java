package unnamed;

/** Turns recorded network events into the metric the network service sends. */
public final class NetworkEventConverter {
}
