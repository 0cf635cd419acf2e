package unnamed;

/**
 * Where a people suggestion came from: the people API's top-N, autocomplete or lookup by known id,
 * the device, or the directory.
 */
public enum Provenance {
    UNKNOWN_PROVENANCE,
    PAPI_TOPN,
    PAPI_AUTOCOMPLETE,
    DEVICE,
    DIRECTORY,
    PAPI_LIST_PEOPLE_BY_KNOWN_ID
}
