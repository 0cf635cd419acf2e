package unnamed;

public final class TransitionAttributes
{

    /**
     * Attribute ids held as plain ints; the class has no instance state.
     */
    public static final int attributeIds[] = {
        0x1010141, 0x1010198, 0x10103e2, 0x7f040202, 0x7f040203
    };

    public TransitionAttributes()
    {
    }

}
