package unnamed;

/** Starts the description of an object for its toString. */
public final class Descriptions {
    private Descriptions() {}

    public static DescriptionBuilder builderFor(Object self) {
        return new DescriptionBuilder(self.getClass().getSimpleName());
    }
}
