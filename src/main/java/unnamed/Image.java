/*
 * Holds two strings, both starting as "", with no private int, plus a shared default instance and
 * a dispatch method keyed by operation code.
 */
package unnamed;

public final class Image extends jbv<Image, jbp> implements jdf {
   public String a = "";
   public String b = "";
   public static final Image DEFAULT_INSTANCE = new Image();
   private static volatile jdk<Image> PARSER;

   static {
      jbv.q(Image.class, DEFAULT_INSTANCE);
   }

   private Image() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Case 1 and default share one return: codes 2 and 0, negative codes and anything above 7
      // all yield null.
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
            return new Image();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // Fast path: once PARSER is set, callers return it without taking the lock.
            if(parser == null) {
               synchronized(Image.class) {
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
