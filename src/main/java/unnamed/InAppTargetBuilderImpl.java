package unnamed;

/** The builder InAppTarget.builder() hands out; callers set the value kind, account id and metadata directly. */
public final class InAppTargetBuilderImpl extends InAppTargetBuilder {
    public int valueKind;
    public String accountId;
    public DataItem dataItem;

    @Override
    public InAppTarget build() {
        return new InAppTarget(this);
    }
}
