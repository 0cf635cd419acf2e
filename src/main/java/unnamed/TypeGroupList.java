package unnamed;

import java.util.ArrayList;

/** The type groups of a lookup config; each becomes its own contact query. */
public final class TypeGroupList extends ArrayList<TypeGroup> {
}
