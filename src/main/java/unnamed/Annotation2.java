/*
 * Holds two strings and a Region reference beside one shared default instance. Its dispatch method
 * maps an operation code to a marker byte, an r result, a fresh instance, a jbp over the default,
 * the default itself or a lazily built shared parser.
 */
package unnamed;

public final class Annotation2 extends jbv<Annotation2, jbp> implements jdf {
   private int e;
   public String b;
   public String c;
   public Region a;
   public static final Annotation2 DEFAULT_INSTANCE = new Annotation2();
   private static volatile jdk<Annotation2> PARSER;

   static {
      jbv.q(Annotation2.class, DEFAULT_INSTANCE);
   }

   /**
    * Both strings start as "", so a new instance, including DEFAULT_INSTANCE, never holds null
    * text, while a stays null until assigned.
    */
   private Annotation2() {
      this.b = "";
      this.c = "";
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Codes are one-based: a(7, x) computes 6 and returns the shared parser.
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
            return new Annotation2();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Annotation2.class) {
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
