/*
 * Holds a string, a Header reference and two jcf lists, of Option2 and of Figure values, behind a
 * shared default instance and a dispatch method keyed by operation code.
 */
package unnamed;

public final class Section extends jbv<Section, jbp> implements jdf {
   private int f;
   public String b;
   public Header a;
   public jcf<Option2> c;
   public jcf<Figure> d;
   public static final Section DEFAULT_INSTANCE = new Section();
   private static volatile jdk<Section> PARSER;

   static {
      jbv.q(Section.class, DEFAULT_INSTANCE);
   }

   /**
    * Sets b to "" so it is never null on creation, and points both lists at the one shared jdn.b
    * object; a stays null.
    */
   private Section() {
      this.b = "";
      this.c = (jcf)jdn.b;
      this.d = (jcf)jdn.b;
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
            // Seven entries with two class literals, Option2.class then Figure.class, matching the
            // element types of c and d.
            Object[] objects = new Object[]{"", "", "", "", Option2.class, "", Figure.class};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Section();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Section.class) {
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
