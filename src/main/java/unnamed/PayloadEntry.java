package unnamed;

/** One entry of an owners payload; a null section reads as the empty one. */
public final class PayloadEntry {
    public final FlagSection section;

    public PayloadEntry(FlagSection section) {
        this.section = section;
    }
}
