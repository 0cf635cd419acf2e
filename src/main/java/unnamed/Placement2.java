/*
 * Pairs an int with a VisualElementEntry reference, with no private int, behind a shared default
 * instance and a dispatch method keyed by operation code.
 */
package unnamed;

public final class Placement2 extends jbv<Placement2, jbp> implements jdf {
   public int a;
   /**
    * Null on new instances until assigned; a defaults to 0.
    */
   public VisualElementEntry b;
   public static final Placement2 DEFAULT_INSTANCE = new Placement2();
   private static volatile jdk<Placement2> PARSER;

   static {
      jbv.q(Placement2.class, DEFAULT_INSTANCE);
   }

   private Placement2() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Example: a(1, null) computes 0 and returns Byte.valueOf((byte)1); a(8, null) falls to
      // default and returns null.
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
            return new Placement2();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // The lock is taken only while PARSER is still null.
            if(parser == null) {
               synchronized(Placement2.class) {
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
