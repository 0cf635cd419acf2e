/*
 * Holds one string and one int, with no private int beside them, plus a shared default instance
 * and a dispatch method keyed by operation code.
 */
package unnamed;

public final class Font2 extends jbv<Font2, jbp> implements jdf {
   public String b = "";
   public int a;
   public static final Font2 DEFAULT_INSTANCE = new Font2();
   private static volatile jdk<Font2> PARSER;

   static {
      jbv.q(Font2.class, DEFAULT_INSTANCE);
   }

   private Font2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Subtracting one makes codes one-based: code 1 gives the byte 1, code 2 and any code past 7
      // give null, and code 4 gives a new Font2.
      switch (method - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Font2();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // Lazy: nothing is built until code 7 is first asked for.
            if(parser == null) {
               synchronized(Font2.class) {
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
