/*
 * Holds a string and an int with a shared default instance and a dispatch method; Style2 keeps a
 * Swatch reference.
 */
package unnamed;

public final class Swatch extends jbv<Swatch, jbp> implements jdf {
   /**
    * Starts as "", so even DEFAULT_INSTANCE has non-null text.
    */
   public String b = "";
   public int a;
   public static final Swatch DEFAULT_INSTANCE = new Swatch();
   private static volatile jdk<Swatch> PARSER;

   static {
      jbv.q(Swatch.class, DEFAULT_INSTANCE);
   }

   private Swatch() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Code 6 returns DEFAULT_INSTANCE itself, so a change to its public fields is seen by every
      // caller holding it.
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
            return new Swatch();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // The second read inside the lock prevents two jbq objects.
            if(parser == null) {
               synchronized(Swatch.class) {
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
