/*
 * Pairs a Label3 reference with a jcf list of Entry values, exposed through a shared default
 * instance and one dispatch method keyed by operation code.
 */
package unnamed;

public final class ContentBundle extends jbv<ContentBundle, jbp> implements jdf {
   private int d;
   public Label3 a;
   /**
    * Every instance starts with b pointing at the one shared jdn.b object, cast to jcf, rather
    * than at a list of its own.
    */
   public jcf<Entry> b = (jcf)jdn.b;
   private static volatile jdk<ContentBundle> PARSER;
   public static final ContentBundle DEFAULT_INSTANCE = new ContentBundle();

   static {
      jbv.q(ContentBundle.class, DEFAULT_INSTANCE);
   }

   private ContentBundle() {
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
            // Four entries; Entry.class is the one class literal and matches the element type of
            // b.
            Object[] objects = new Object[]{"", "", "", Entry.class};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ContentBundle();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked: once PARSER is set, the volatile read skips the lock, and the second
            // read inside it keeps racing threads from building two jbq objects.
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(ContentBundle.class) {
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
