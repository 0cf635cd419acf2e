package unnamed;

import java.util.Set;

/** A category of inspectable layers (generic, components, shapes, ...): the layer kinds it takes and its button. */
public final class InspectLayer2 {
    public final Set<LayerKind> kinds;
    public final String name;
    public final int labelRes;
    public final int id;
    public final int iconRes;

    public InspectLayer2(Set<LayerKind> kinds, String name, int labelRes, int id, int iconRes) {
        this.kinds = kinds;
        this.name = name;
        this.labelRes = labelRes;
        this.id = id;
        this.iconRes = iconRes;
    }
}
