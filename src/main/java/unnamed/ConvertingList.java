package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of a list with each element passed through a function as it is read. */
public final class ConvertingList<F, T> extends AbstractList<T> implements RandomAccess {
    private final List<F> source;
    private final Mapping<? super F, ? extends T> function;

    public ConvertingList(List<F> source, Mapping<? super F, ? extends T> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public final T get(int index) {
        return function.apply(source.get(index));
    }

    @Override
    public final int size() {
        return source.size();
    }
}
