/*
 * Holds a string and an int, no private int, with a shared default instance and one dispatch
 * method that answers operation codes 1 to 7.
 */
package unnamed;

public final class Spacing extends jbv<Spacing, jbp> implements jdf {
   /**
    * Starts as "" on every instance; a starts at 0.
    */
   public String b = "";
   public int a;
   public static final Spacing DEFAULT_INSTANCE = new Spacing();
   private static volatile jdk<Spacing> PARSER;

   static {
      jbv.q(Spacing.class, DEFAULT_INSTANCE);
   }

   private Spacing() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // a(5, arg) computes 4 and returns new jbp(DEFAULT_INSTANCE); arg is not read in any case.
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
            return new Spacing();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // Volatile read first; a non-null PARSER is returned at once with no locking.
            if(parser == null) {
               synchronized(Spacing.class) {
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
