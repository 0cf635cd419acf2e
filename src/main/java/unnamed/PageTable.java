/*
 * Holds a jcf list of Page values, a string and a Layout reference behind a shared default
 * instance; the dispatch method returns r results, new instances, the default or a lazily built
 * parser by operation code.
 */
package unnamed;

public final class PageTable extends jbv<PageTable, jbp> implements jdf {
   private int e;
   public jcf<Page> a;
   public String c;
   public Layout b;
   private static volatile jdk<PageTable> PARSER;
   public static final PageTable DEFAULT_INSTANCE = new PageTable();

   static {
      jbv.q(PageTable.class, DEFAULT_INSTANCE);
   }

   private PageTable() {
      jdn emptyList = jdn.b;
      jct emptyBytes = jct.b;
      // Every new instance starts with a pointing at the shared jdn.b object and c at "", while b
      // stays null.
      this.a = (jcf)jdn.b;
      this.c = "";
      jbw registry = jbw.b;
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
            // Five entries; Page.class is the one class literal and matches the element type of a.
            Object[] objects = new Object[]{"", "", "", Page.class, ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new PageTable();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // The volatile read skips the lock once set; the re-read under the lock stops a second
            // jbq.
            if(parser == null) {
               synchronized(PageTable.class) {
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
