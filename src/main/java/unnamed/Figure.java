/*
 * Groups a string with Footnote and Hyperlink references behind a shared default instance; the
 * dispatch method turns an operation code into the object the caller asked for.
 */
package unnamed;

public final class Figure extends jbv<Figure, jbp> implements jdf {
   private int e;
   /**
    * Starts as "" while b and c stay null until set.
    */
   public String a = "";
   public Footnote b;
   public Hyperlink c;
   public static final Figure DEFAULT_INSTANCE = new Figure();
   private static volatile jdk<Figure> PARSER;

   static {
      jbv.q(Figure.class, DEFAULT_INSTANCE);
   }

   private Figure() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Figure();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // The second null check under the class lock means only the first thread to get the
            // lock builds the jbq; later callers return that same one.
            if(parser == null) {
               synchronized(Figure.class) {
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
