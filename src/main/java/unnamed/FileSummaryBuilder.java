package unnamed;

/**
 * The parts of one prototype page that FileConverter gathers before building its Artboard.
 * assetId may stay null; FileConverter checks the others.
 */
final class FileSummaryBuilder {
    String fileName;
    String assetId;
    String sourceId;
    Transform bounds;
    ImmutableListBuilder<Container2> tagsBuilder;
    ImmutableList2<Container2> tags;

    final Artboard build() {
        Artboard artboard = new Artboard();
        artboard.fileName = fileName;
        artboard.imageUrl = assetId;
        artboard.sourceId = sourceId;
        artboard.bounds = bounds;
        artboard.prototypeLayers = tags;
        return artboard;
    }
}
