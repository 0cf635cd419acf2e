package unnamed;

/** Another name for {@link ProtoMap}, with its empty constant. */
public class ProtoMap2<K, V> extends ProtoMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final ProtoMap2 EMPTY = (ProtoMap2) new ProtoMap2<>().frozen();
}
