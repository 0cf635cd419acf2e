/*
 * Converts a Document into the summary built by FileSummaryBuilder. The file name comes from the
 * title. The asset id and size come from an Asset that is used only when the document kind is 16.
 * The source id comes from the status value, and the tags come from the links.
 */
package unnamed;

/**
 * Maps a Document (a prototype page) to its Artboard. Missing tags, size and source fall back to their default
 * instances, so reading them here does not throw.
 */
public final class FileConverter implements Function2 {

    /**
     * The single shared instance; the private constructor prevents any others.
     */
    public static final Function2 INSTANCE = new FileConverter();

    private FileConverter() {}

    @Override
    public final Object apply(Object obj) {
        Document document = (Document) obj;
        TagList tagList = document.links == null ? TagList.DEFAULT_INSTANCE : document.links;
        // kindValue is cast to Asset only when kind is 16. Any other kind uses the default asset,
        // and its assetId and size are taken from there.
        Asset asset = document.kind == 16 ? (Asset) document.kindValue : Asset.DEFAULT_INSTANCE;
        Size2 size = asset.size == null ? Size2.DEFAULT_INSTANCE : asset.size;
        RawDetailValue rawDetailValue = document.status == null ? RawDetailValue.DEFAULT_INSTANCE : document.status;
        int valueCase = rawDetailValue.kind;
        int sourceKind;
        // Maps the status kind to a source kind: 0→3, 2→1, 3→2 and any other value→0, which
        // throws. For example, status kind 2 gives sourceKind 1, so case 0 below takes the status
        // value as the source id. Status kind 0 gives sourceKind 3, which falls to the default and
        // yields an empty source id.
        switch (valueCase) {
            case 0:
                sourceKind = 3;
                break;
            case 2:
                sourceKind = 1;
                break;
            case 3:
                sourceKind = 2;
                break;
            default:
                sourceKind = 0;
                break;
        }
        if (sourceKind == 0) {
            throw new NullPointerException();
        }
        String str;
        switch (sourceKind - 1) {
            case 0:
                str = valueCase == 2 ? (String) rawDetailValue.value : "";
                break;
            case 1:
                str = valueCase == 3 ? (String) rawDetailValue.value : "";
                break;
            default:
                str = "";
                break;
        }
        FileSummaryBuilder summaryBuilder = new FileSummaryBuilder();
        String fileName = document.title;
        // A null title fails with the message "Null fileName".
        if (fileName == null) {
            throw new NullPointerException("Null fileName");
        }
        summaryBuilder.fileName = fileName;
        summaryBuilder.assetId = asset.assetId;
        if (str == null) {
            throw new NullPointerException("Null sourceId");
        }
        summaryBuilder.sourceId = str;
        MessageBuilder boundsBuilder = Transform.DEFAULT_INSTANCE.newBuilder();
        // Only the width and height of the asset size are copied into the Transform.
        float width = size.width;
        if (boundsBuilder.isBuilt) {
            boundsBuilder.copyOnWrite();
            boundsBuilder.isBuilt = false;
        }
        Transform draftBounds = (Transform) boundsBuilder.instance;
        draftBounds.width = width;
        draftBounds.height = size.height;
        Transform bounds = (Transform) boundsBuilder.build();
        if (bounds == null) {
            throw new NullPointerException("Null bounds");
        }
        summaryBuilder.bounds = bounds;
        // The tags builder is created on first use, filled with every link tag and then built into
        // the summary's tags list.
        ProtoList<Container2> tags = tagList.tags;
        if (summaryBuilder.tagsBuilder == null) {
            summaryBuilder.tagsBuilder = ImmutableList2.builder();
        }
        summaryBuilder.tagsBuilder.addAll(tags);
        ImmutableListBuilder tagsBuilder = summaryBuilder.tagsBuilder;
        if (tagsBuilder != null) {
            summaryBuilder.tags = tagsBuilder.build();
        } else if (summaryBuilder.tags == null) {
            summaryBuilder.tags = ImmutableList2.empty();
        }
        // Collects the names of any null required fields into one message. For example, null
        // sourceId and bounds give "Missing required properties: sourceId bounds".
        String missing = "";
        if (summaryBuilder.fileName == null) {
            missing = " fileName";
        }
        if (summaryBuilder.sourceId == null) {
            missing = missing.concat(" sourceId");
        }
        if (summaryBuilder.bounds == null) {
            missing = String.valueOf(missing).concat(" bounds");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return summaryBuilder.build();
    }
}
