package unnamed;

/** The registry listener under the name the start-driven metric services use. */
public interface ActivityStartListener extends ActivityListener {
}
