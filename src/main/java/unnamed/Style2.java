/*
 * Bundles an int with Spacing, Font2, Swatch and Spacer references behind a shared default
 * instance; its dispatch method maps operation codes to results.
 */
package unnamed;

public final class Style2 extends jbv<Style2, jbp> implements jdf {
   public int a;
   /**
    * The four references b to e stay null until assigned; a starts at 0.
    */
   public Spacing b;
   public Font2 c;
   public Swatch d;
   public Spacer e;
   public static final Style2 DEFAULT_INSTANCE = new Style2();
   private static volatile jdk<Style2> PARSER;

   static {
      jbv.q(Style2.class, DEFAULT_INSTANCE);
   }

   private Style2() {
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
            // Five entries, all strings, matching the count of public fields.
            Object[] objects = new Object[]{"", "", "", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Style2();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               // Lock and re-check so racing first callers agree on a single jbq.
               synchronized(Style2.class) {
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
