/*
 * Holds three floats and a Vector reference behind a shared default instance; one dispatch method
 * returns a marker byte, an r result, new objects, the default or a lazy parser by operation code.
 */
package unnamed;

public final class Vertex extends jbv<Vertex, jbp> implements jdf {
   public float x;
   public float y;
   public float z;
   /**
    * Null until set; x, y and z start at 0.0f.
    */
   public Vector origin;
   public static final Vertex DEFAULT_INSTANCE = new Vertex();
   private static volatile jdk<Vertex> PARSER;

   static {
      jbv.q(Vertex.class, DEFAULT_INSTANCE);
   }

   private Vertex() {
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
            // Four string entries, matching the four public fields.
            Object[] objects = new Object[]{"", "", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Vertex();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            // Threads that see null wait on the class lock; the first to enter builds the jbq and
            // the rest reuse it.
            if(parser == null) {
               synchronized(Vertex.class) {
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
