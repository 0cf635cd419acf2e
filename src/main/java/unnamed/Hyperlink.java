/*
 * Wraps one string, starting as "", with a shared default instance; the dispatch method maps each
 * operation code to a result and gives null for codes it does not handle.
 */
package unnamed;

public final class Hyperlink extends jbv<Hyperlink, jbp> implements jdf {
   private int c;
   public String a = "";
   public static final Hyperlink DEFAULT_INSTANCE = new Hyperlink();
   private static volatile jdk<Hyperlink> PARSER;

   static {
      // Static initializers run in textual order, so both fields above are set first and jbv.q
      // never receives a null DEFAULT_INSTANCE.
      jbv.q(Hyperlink.class, DEFAULT_INSTANCE);
   }

   private Hyperlink() {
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
            Object[] objects = new Object[]{"", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Hyperlink();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Hyperlink.class) {
                  parser = PARSER;
                  if(parser == null) {
                     parser = new jbq(DEFAULT_INSTANCE);
                     // Stored only after construction, so readers of PARSER outside the lock get a
                     // fully built jbq.
                     PARSER = (jdk)parser;
                  }
               }
            }

            return parser;
      }
   }
}
