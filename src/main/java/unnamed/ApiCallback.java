package unnamed;

/** A disposable subscriber under the name some callers use. */
public abstract class ApiCallback<T> extends BaseAsyncTask<T> {
}
