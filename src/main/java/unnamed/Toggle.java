/*
 * Holds a string, a boolean and a Region reference, with a private int, behind a shared default
 * instance and a dispatch method keyed by operation code.
 */
package unnamed;

public final class Toggle extends jbv<Toggle, jbp> implements jdf {
   private int e;
   public String b = "";
   /**
    * false until set; a stays null and b starts as "".
    */
   public boolean c;
   public Region a;
   public static final Toggle DEFAULT_INSTANCE = new Toggle();
   private static volatile jdk<Toggle> PARSER;

   static {
      jbv.q(Toggle.class, DEFAULT_INSTANCE);
   }

   private Toggle() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // Example: a(7, null) computes 6 and returns the shared parser, building it on the first
      // call.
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
            return new Toggle();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Toggle.class) {
                  parser = PARSER;
                  if(parser == null) {
                     // Built from DEFAULT_INSTANCE once and reused for every later code-7 call.
                     parser = new jbq(DEFAULT_INSTANCE);
                     PARSER = (jdk)parser;
                  }
               }
            }

            return parser;
      }
   }
}
