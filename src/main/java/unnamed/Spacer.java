/*
 * Has no instance fields: it keeps a shared default instance and a dispatch method that maps
 * operation codes to a marker byte, an r result, new objects, the default or a lazy parser.
 */
package unnamed;

public final class Spacer extends jbv<Spacer, jbp> implements jdf {
   public static final Spacer DEFAULT_INSTANCE = new Spacer();
   private static volatile jdk<Spacer> PARSER;

   static {
      jbv.q(Spacer.class, DEFAULT_INSTANCE);
   }

   private Spacer() {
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
            // With no fields there is no entry array, so r gets a null Object[] here.
            return r(DEFAULT_INSTANCE, "", (Object[])null);
         case 3:
            return new Spacer();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               // Re-read under the class lock so at most one jbq is ever stored.
               synchronized(Spacer.class) {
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
