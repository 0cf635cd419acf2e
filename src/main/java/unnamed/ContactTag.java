package unnamed;

/**
 * A tag a group puts on the fields of its contacts (GroupInfo.tags). The groups' info names no tag
 * this client knows yet, so there are no constants.
 */
public enum ContactTag {
}
