package unnamed;

/** Where a people suggestion came from: the people API's top-N or autocomplete, the device, or the directory. */
public enum Provenance {
    UNKNOWN_PROVENANCE,
    PAPI_TOPN,
    PAPI_AUTOCOMPLETE,
    DEVICE,
    DIRECTORY
}
