// Stand-in for Google Play services' Task: the outcome of an asynchronous call (see TaskImpl).
package unnamed;

public abstract class BaseTask {
}
