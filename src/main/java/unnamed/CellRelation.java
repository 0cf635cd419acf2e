package unnamed;

/** One cell of a relation, with how many items it holds. */
public final class CellRelation {
    public final int count;

    public CellRelation(int count) {
        this.count = count;
    }
}
