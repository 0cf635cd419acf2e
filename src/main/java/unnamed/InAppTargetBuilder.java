package unnamed;

import java.util.List;

/** Builds an InAppTarget; InAppTargetBuilderImpl holds the fields callers set directly. */
public abstract class InAppTargetBuilder {
    TargetType type;
    String value;
    // Empty unless set: a target reached by nothing else.
    List<?> targets = ImmutableList2.empty();

    public final void setType(TargetType type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setTargets(List<?> targets) {
        this.targets = targets;
    }

    public abstract InAppTarget build();
}
