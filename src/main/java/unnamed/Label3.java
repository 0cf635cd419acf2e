/*
 * Wraps one string with a shared default instance and a dispatch method; ContentBundle holds a
 * Label3 reference.
 */
package unnamed;

public final class Label3 extends jbv<Label3, jbp> implements jdf {
   private int c;
   public String a = "";
   public static final Label3 DEFAULT_INSTANCE = new Label3();
   private static volatile jdk<Label3> PARSER;

   static {
      jbv.q(Label3.class, DEFAULT_INSTANCE);
   }

   /**
    * Private: outside code gets instances only through DEFAULT_INSTANCE or the dispatch method's
    * case 3.
    */
   private Label3() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Example: a(4, x) computes 3 and returns a fresh Label3; the arg value is never read.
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
            return new Label3();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               // Locking on the class object gives every caller one shared monitor, so at most one
               // jbq is ever stored.
               synchronized(Label3.class) {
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
