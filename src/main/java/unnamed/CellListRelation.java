package unnamed;

import java.util.List;

/** A list item that may carry a relation: its cells, and whether it is enabled and selected. */
public final class CellListRelation {
    private final Relation relation;

    public CellListRelation(Relation relation) {
        this.relation = relation;
    }

    /** Null when the item has no relation. */
    public final Relation relation() {
        return relation;
    }

    public static final class Relation {
        public final List<CellRelation> cellRelations;
        public final boolean selected;
        private final Boolean enabled;

        public Relation(List<CellRelation> cellRelations, Boolean enabled, boolean selected) {
            this.cellRelations = cellRelations;
            this.enabled = enabled;
            this.selected = selected;
        }

        public final Boolean getEnabled() {
            return enabled;
        }
    }
}
