package unnamed;

import java.util.List;

/**
 * An in-app notification target of a person as a result carries it: its type, the value it is sent
 * to and that value's kind (2 phone, 3 account id, 4 email; 0 unset), the account id, the emails or
 * phone numbers it is reached by, and its field metadata.
 */
public final class InAppTarget {
    public final TargetType type;
    public final String value;
    public final int valueKind;
    public final String accountId;
    public final List<?> targets;
    public final DataItem dataItem;

    InAppTarget(InAppTargetBuilderImpl builder) {
        type = builder.type;
        value = builder.value;
        valueKind = builder.valueKind;
        accountId = builder.accountId;
        targets = builder.targets;
        dataItem = builder.dataItem;
    }

    public static InAppTargetBuilder builder() {
        return new InAppTargetBuilderImpl();
    }
}
