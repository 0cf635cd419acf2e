package unnamed;

/** Another name callers use for MultiMap, with the spellings of both idc and iei. */
public interface hwo<K, V> extends idc<K, V>, iei<K, V> {
}
