package unnamed;

/** Content handed to a view (e.g. pasted or dropped); receivers pass on what they do not take. */
public final class ContentInfo {
}
