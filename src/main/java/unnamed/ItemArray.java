package unnamed;

public final class ItemArray implements ItemHolder
{
    public final Item[] items;
    
    public ItemArray(final Item[] items) {
        this.items = items;
    }
}
