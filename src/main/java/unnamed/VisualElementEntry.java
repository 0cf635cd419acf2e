/*
 * A message type with three public fields. Its one method a answers the base class's numbered
 * requests: a constant byte, a new instance, a jbp made over the default instance, the default
 * instance itself, or a shared parser. The static block registers the default instance with jbv.q
 * when the class loads.
 */
package unnamed;

public final class VisualElementEntry extends jbv<VisualElementEntry, jbp> implements jdf {
   public int a;
   public Bounds b;
   public Style2 c;
   public static final VisualElementEntry DEFAULT_INSTANCE = new VisualElementEntry();
   private static volatile jdk<VisualElementEntry> PARSER;

   static {
      jbv.q(VisualElementEntry.class, DEFAULT_INSTANCE);
   }

   private VisualElementEntry() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Requests are numbered from 1, so method 7 reaches case 6 and returns the parser; case 1
      // and unknown numbers give null.
      switch (method - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new VisualElementEntry();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // Checked twice, the second time under the class lock and through the volatile field,
            // so only one parser is made and then shared.
            if(parser == null) {
               synchronized(VisualElementEntry.class) {
                  parser = PARSER;
                  if(parser == null) {
                     parser = new jbq(DEFAULT_INSTANCE);
                     PARSER = (jdk)parser;
                  }
               }
            }

            return parser;
      }
   }
}
