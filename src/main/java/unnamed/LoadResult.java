/*
 * Immutable record of a load: the data, how many items were loaded, the maximum count, and an
 * optional error that is shown only through toString.
 */
package unnamed;

import java.util.Locale;

public final class LoadResult<T>
{
    public final int maxCount;
    public final int loadedCount;
    public final T data;
    private final Throwable error;

    @Override
    public final String toString()
    {
        Locale locale = Locale.ENGLISH;
        String s = getClass().getSimpleName();
        int i = maxCount;
        int j = loadedCount;
        T t = data;
        Throwable throwable = error;
        Object aobj[] = new Object[5];
        aobj[0] = s;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = Integer.valueOf(j);
        aobj[3] = t;
        aobj[4] = throwable;
        return String.format(locale, "%s[max=%d, loaded=%d, data=%s, error=%s]", aobj);
    }

    /**
     * The first argument becomes loadedCount and the second maxCount, the reverse of the order
     * toString prints them in.
     */
    public LoadResult(int i, int j, T t, Throwable throwable)
    {
        loadedCount = i;
        maxCount = j;
        data = t;
        error = throwable;
    }

    /**
     * Emptiness depends only on maxCount being zero; data and loadedCount are not checked.
     */
    public final boolean isEmpty() {
        return maxCount == 0;
    }
}
