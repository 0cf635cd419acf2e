package unnamed;

/**
 * Another name for Function, used by the upload-target steps of a result chain. Its steps return
 * the next DeferredResult, so it extends the raw Function that flatMap also takes.
 */
@SuppressWarnings("rawtypes")
public interface ResultMapper extends Function {
}
