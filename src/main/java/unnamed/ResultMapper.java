package unnamed;

/** Another name for Function, used by the upload-target steps of a result chain. */
public interface ResultMapper extends Function<Object, Object> {
}
