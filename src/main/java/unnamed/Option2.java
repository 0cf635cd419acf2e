/*
 * Holds an Object field and an int set to 0, with a shared default instance and a dispatch method
 * whose r entries include ContentBundle.class.
 */
package unnamed;

public final class Option2 extends jbv<Option2, jbp> implements jdf {
   public Object b;
   /**
    * Explicitly 0, the same as the int default, on every new instance.
    */
   public int a = 0;
   public static final Option2 DEFAULT_INSTANCE = new Option2();
   private static volatile jdk<Option2> PARSER;

   static {
      jbv.q(Option2.class, DEFAULT_INSTANCE);
   }

   private Option2() {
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
            // Three entries, the last being ContentBundle.class, the only class literal here.
            Object[] objects = new Object[]{"", "", ContentBundle.class};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Option2();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               // Double-checked creation: the inner read keeps two threads from each storing their
               // own jbq.
               synchronized(Option2.class) {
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
