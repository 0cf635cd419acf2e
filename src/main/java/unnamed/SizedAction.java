/*
 * Abstract action with a start and an end fixed at construction; subclasses implement apply.
 */
package unnamed;

public abstract class SizedAction {
    public final int end;
    public final int start;

    public abstract void apply(ady resource);

    public SizedAction(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
