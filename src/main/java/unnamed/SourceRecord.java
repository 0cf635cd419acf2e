/*
 * A holder of public fields with no methods; callers read and write each field directly.
 */
package unnamed;

public final class SourceRecord {
   public Transform format;
   public ImmutableListBuilder source;
   public String sourceName;
   public String sourceUrl;
   public String mimeType;
   public ImmutableList2 meta;
}
