package unnamed;

import java.util.Arrays;
import java.util.function.Function;

/** What makes a stored row and a fetched one the same entity: the table's primary key. */
public final class DiffKeys {
    public static final Function<FileRecord, Object> FILE_RECORD_KEY = record -> record.fileName;
    public static final Function<InspectLayer, Object> INSPECT_LAYER = layer -> Arrays.asList(layer.fileName, layer.layerHash);

    private DiffKeys() {
    }
}
