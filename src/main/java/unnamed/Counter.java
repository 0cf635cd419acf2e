/*
 * Carries a string, an int and a private int, with one shared default instance and a dispatch
 * method that answers operation codes 1 to 7 and returns null for any other.
 */
package unnamed;

public final class Counter extends jbv<Counter, jbp> implements jdf {
   private int d;
   public String b = "";
   public int a;
   public static final Counter DEFAULT_INSTANCE = new Counter();
   private static volatile jdk<Counter> PARSER;

   static {
      jbv.q(Counter.class, DEFAULT_INSTANCE);
   }

   private Counter() {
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
            // The last of the four entries is whatever ContainerType.verifier() returns, not a
            // string or a class literal.
            Object[] objects = new Object[]{"", "", "", ContainerType.verifier()};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Counter();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Reads the volatile field once, then locks on Counter.class and reads it again only
            // when it is null.
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Counter.class) {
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
