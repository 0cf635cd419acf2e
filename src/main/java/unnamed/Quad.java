/*
 * Mutable holder for four values of one type; every field starts as null.
 */
package unnamed;

public final class Quad<T>
{
    public T first;
    public T second;
    public T third;
    public T fourth;

    public Quad()
    {
    }
}
