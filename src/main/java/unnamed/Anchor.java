/*
 * Represents one side of a ConstraintWidget and the anchor it links to, along with that link's
 * margin, gone margin, strength and type. connect checks the side numbers to decide whether a link
 * may be made, then stores it. reset and a null connect clear the link. getMargin reads the stored
 * margins back according to the visibility of both owners. toString walks the chain of connections
 * and uses a set of anchors already described to stop at a loop.
 */
package unnamed;

import java.util.HashSet;

public final class Anchor {
    Anchor connection;
    public SolverRow helper;
    public int strength = 1;
    /**
     * Used in place of margin when the target's owner has visibility 8. Any negative value, such
     * as the default -1, turns it off.
     */
    int goneMargin = -1;
    public int margin = 0;
    public int type = 0;
    public int resolved = 1;
    final int side;
    final ConstraintWidget owner;

    public Anchor(ConstraintWidget owner, int side) {
        this.owner = owner;
        this.side = side;
    }

    /**
     * An owner with visibility 8 yields 0 before either stored margin is checked. For example,
     * with margin 16 and goneMargin 4, a target owner with visibility 8 gives 4, and one with
     * visibility 0 gives 16.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin >= 0 && this.connection != null && this.connection.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    public final void reset() {
        this.connection = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.strength = 2;
        this.type = 0;
        this.resolved = 1;
    }

    public final boolean isConnected() {
        return this.connection != null;
    }

    public final void connect(Anchor anchor, int margin, int goneMargin, int strength, int type, boolean force) {
        boolean allowed = true;
        // A null target clears the connection.
        if (anchor == null) {
            this.connection = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = 1;
            this.type = 2;
            return;
        }
        // Unless forced, only anchors on compatible sides are connected.
        check: {
            // With force set, any non-null target is accepted. Otherwise a same-side link is
            // refused for side 7, and for side 6 unless both owners report hasBaseline. Sides 2
            // and 4 accept only 2 or 4, plus 8 when the target owner is a GuidelineConstraint.
            // Sides 3 and 5 accept 3 or 5, plus 9. A refusal returns with the old link unchanged:
            // side 2 to side 4 connects, but side 2 to side 3 does not.
            if (!force) {
                int targetSide = anchor.side;
                int ownSide = this.side;
                if (targetSide == ownSide) {
                    if (ownSide == 7 || ownSide == 6 && (!anchor.owner.hasBaseline() || !this.owner.hasBaseline())) {
                        return;
                    }
                } else {
                    // The switch is on ownSide - 1, so case 1 is side 2, case 3 is side 4, case 2
                    // is side 3, case 4 is side 5 and case 6 is side 7.
                    switch (ownSide - 1) {
                        case 1:
                        case 3: {
                            boolean opposite = targetSide == 2 || targetSide == 4;
                            if (anchor.owner instanceof GuidelineConstraint) {
                                if (!opposite && targetSide != 8) {
                                    allowed = false;
                                }
                                break;
                            }
                            allowed = opposite;
                            break;
                        }
                        case 2:
                        case 4: {
                            boolean opposite = targetSide == 3 || targetSide == 5;
                            if (anchor.owner instanceof GuidelineConstraint) {
                                if (!opposite && targetSide != 9) {
                                    allowed = false;
                                }
                                break;
                            }
                            allowed = opposite;
                            break;
                        }
                        case 6:
                            if (targetSide != 6 && targetSide != 8 && targetSide != 9) {
                                break check;
                            }
                            return;
                        default:
                            return;
                    }
                    if (!allowed) {
                        return;
                    }
                }
            }
        }
        this.connection = anchor;
        // A margin of 0 or less is stored as 0, so -8 becomes 0. goneMargin is stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.type = type;
    }

    /**
     * Creates the row on first use and resets it on later calls, so the anchor keeps one SolverRow
     * object.
     */
    public final void initHelper() {
        SolverRow solverRow = this.helper;
        if (solverRow == null) {
            this.helper = new SolverRow(1);
            return;
        }
        solverRow.reset();
    }

    /**
     * Each anchor is added to the shared set before its target is described. Reaching an anchor
     * already in the set yields "<-", so a loop of connections ends the text instead of recursing
     * forever.
     */
    private final String describeChain(HashSet<Anchor> hashSet) {
        if (hashSet.add(this)) {
            StringBuilder stringBuilder = new StringBuilder(ResourceUtils.sideName(this.side));
            String suffix = this.connection != null ? " connected to " + this.connection.describeChain(hashSet) : "";
            return stringBuilder.append(suffix).insert(0, "null:").toString();
        }
        return "<-";
    }

    @Override
    public final String toString() {
        // Starts from an empty set that does not contain this anchor, so a loop back to it
        // describes this anchor once more before "<-".
        HashSet hashSet = new HashSet();
        StringBuilder stringBuilder = new StringBuilder(ResourceUtils.sideName(this.side));
        String suffix = this.connection != null ? " connected to " + this.connection.describeChain(hashSet) : "";
        return stringBuilder.append(suffix).insert(0, "null:").toString();
    }
}
