package unnamed;

public final class Position extends jbv<Position, jbp> implements jdf {
   public int a;
   public Bounds b;
   public Style2 c;
   public static final Position DEFAULT_INSTANCE = new Position();
   private static volatile jdk<Position> PARSER;

   static {
      jbv.q(Position.class, DEFAULT_INSTANCE);
   }

   private Position() {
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
            Object[] objects = new Object[]{"", "", ""};
            return r(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new Position();
         case 4:
            return new jbp(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            jdk parser = PARSER;
            if(parser == null) {
               synchronized(Position.class) {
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
