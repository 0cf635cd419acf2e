package unnamed;

/** The provision side of a component; ArtboardComponent joins it with the injector side. */
public interface ComponentProvisions {
}
