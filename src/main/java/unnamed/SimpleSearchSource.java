/*
 * SearchSource subtype that adds no methods of its own.
 */
package unnamed;

public interface SimpleSearchSource<T extends QueryParams> extends SearchSource<T> {
}
