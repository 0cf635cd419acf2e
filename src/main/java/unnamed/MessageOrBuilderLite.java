package unnamed;

/** Another name for {@link jdf}, implemented by generated messages. */
public interface MessageOrBuilderLite extends jdf {
}
