/*
 * Holds an int, a private int and a Page reference with a shared default instance, and answers
 * operation codes through one dispatch method.
 */
package unnamed;

public final class Header extends jbv<Header, jbp> implements jdf {
   private int d;
   public int b;
   /**
    * Stays null on new instances, including DEFAULT_INSTANCE, until assigned.
    */
   public Page a;
   public static final Header DEFAULT_INSTANCE = new Header();
   private static volatile jdk<Header> PARSER;

   static {
      jbv.q(Header.class, DEFAULT_INSTANCE);
   }

   private Header() {
   }

   @Override
   protected final Object a(int method, Object arg) {
      // With method 6 the switch hits case 5 and returns the shared default itself, never a copy.
      switch (method - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Header();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // PARSER is volatile, so a jbq written inside the lock is seen by threads that skip
            // the lock.
            if(parser == null) {
               synchronized(Header.class) {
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
