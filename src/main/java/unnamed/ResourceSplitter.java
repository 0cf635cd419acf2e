/*
 * Splits one source of ResourcePair values into separate data and status sources, each reading its
 * own field from the pair.
 */
package unnamed;

public final class ResourceSplitter<T extends PageTokenSource, R> {
    public final u<abi<T>> data;
    public final u<Resource2<R>> status;

    public ResourceSplitter(u<ResourcePair<T, R>> source) {
        this.data = at.f(source, s -> s.dataSource);
        this.status = at.f(source, s -> s.statusSource);
    }
}
