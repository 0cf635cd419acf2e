/*
 * Provides a fixed set of shared Accessor instances, each of which reads one field from the target
 * passed to get. Each private constructor overload records an integer kind, and the typed null in
 * each constant's initializer picks the overload, and so the kind. get then switches on that kind.
 * Kinds 0 to 5 cast the target to LiveDataPair and read status or data. Every higher kind casts it
 * to ResourcePair and reads dataSource or statusSource, so a target of the other class makes get
 * throw ClassCastException.
 */
package unnamed;

/**
 * {@link Accessor} implementations that read a field of a {@link LiveDataPair} or a
 * {@link ResourcePair}. The array parameter of each constructor only selects the field.
 */
public final class ArrayTypeAccessor implements Accessor {

  /**
   * The cast on null is what makes the compiler choose the float[] overload; a bare null would be
   * ambiguous among the array overloads.
   */
  public static final Accessor FLOAT_1D = new ArrayTypeAccessor((float[]) null);
  public static final Accessor BOOLEAN_1D = new ArrayTypeAccessor((boolean[]) null);
  public static final Accessor INT_1D = new ArrayTypeAccessor((int[]) null);
  public static final Accessor SHORT_1D = new ArrayTypeAccessor((short[]) null);
  public static final Accessor CHAR_1D = new ArrayTypeAccessor((char[]) null);
  static final Accessor BYTE_1D = new ArrayTypeAccessor((byte[]) null);

  public static final Accessor FLOAT_2D = new ArrayTypeAccessor((float[][]) null);
  public static final Accessor BOOLEAN_2D = new ArrayTypeAccessor((boolean[][]) null);
  public static final Accessor INT_2D = new ArrayTypeAccessor((int[][]) null);
  public static final Accessor SHORT_2D = new ArrayTypeAccessor((short[][]) null);
  public static final Accessor CHAR_2D = new ArrayTypeAccessor((char[][]) null);
  public static final Accessor BYTE_2D = new ArrayTypeAccessor((byte[][]) null);

  public static final Accessor BOOLEAN_3D = new ArrayTypeAccessor((boolean[][][]) null);
  public static final Accessor INT_3D = new ArrayTypeAccessor((int[][][]) null);
  public static final Accessor SHORT_3D = new ArrayTypeAccessor((short[][][]) null);
  public static final Accessor CHAR_3D = new ArrayTypeAccessor((char[][][]) null);
  public static final Accessor BYTE_3D = new ArrayTypeAccessor((byte[][][]) null);

  /**
   * Kind 0 reads LiveDataPair.status, the same field that kinds 3 and 5 read.
   */
  static final Accessor IDENTITY = new ArrayTypeAccessor();

  /**
   * Selects the branch taken in get; it is fixed at construction and runs from 0 for IDENTITY to
   * 17 for BOOLEAN_3D.
   */
  private final int arrayKind;

  private ArrayTypeAccessor() {
    this.arrayKind = 0;
  }

  private ArrayTypeAccessor(byte[] dummy) {
    arrayKind = 1;
  }

  private ArrayTypeAccessor(char[] dummy) {
    arrayKind = 2;
  }

  private ArrayTypeAccessor(short[] dummy) {
    arrayKind = 3;
  }

  private ArrayTypeAccessor(int[] dummy) {
    arrayKind = 4;
  }

  private ArrayTypeAccessor(boolean[] dummy) {
    arrayKind = 5;
  }

  private ArrayTypeAccessor(float[] dummy) {
    arrayKind = 6;
  }

  private ArrayTypeAccessor(byte[][] dummy) {
    arrayKind = 7;
  }

  private ArrayTypeAccessor(char[][] dummy) { arrayKind = 8; }

  private ArrayTypeAccessor(short[][] dummy) {
    arrayKind = 9;
  }

  private ArrayTypeAccessor(int[][] dummy) {
    arrayKind = 10;
  }

  private ArrayTypeAccessor(boolean[][] dummy) {
    arrayKind = 11;
  }

  private ArrayTypeAccessor(float[][] dummy) {
    arrayKind = 12;
  }

  private ArrayTypeAccessor(byte[][][] dummy) {
    arrayKind = 13;
  }

  private ArrayTypeAccessor(char[][][] dummy) { arrayKind = 14; }

  private ArrayTypeAccessor(short[][][] dummy) { arrayKind = 15; }

  private ArrayTypeAccessor(int[][][] dummy) { arrayKind = 16; }

  private ArrayTypeAccessor(boolean[][][] dummy) {
    arrayKind = 17;
  }

  @Override
  public Object get(Object target) {
    // Within each class the kinds alternate between two fields. For LiveDataPair, kinds 1, 2 and 4
    // read data, and kinds 0, 3 and 5 read status. For ResourcePair, even kinds read dataSource
    // and odd kinds read statusSource; for example BYTE_2D has kind 7 and returns statusSource.
    switch (arrayKind) {
      case 0:
        return ((LiveDataPair)target).status;
      case 1:
        return ((LiveDataPair)target).data;
      case 2:
        return ((LiveDataPair)target).data;
      case 3:
        return ((LiveDataPair)target).status;
      case 4:
        return ((LiveDataPair)target).data;
      case 5:
        return ((LiveDataPair)target).status;
      case 6:
        return ((ResourcePair)target).dataSource;
      case 7:
        return ((ResourcePair)target).statusSource;
      case 8:
        return ((ResourcePair)target).dataSource;
      case 9:
        return ((ResourcePair)target).statusSource;
      case 10:
        return ((ResourcePair)target).dataSource;
      case 11:
        return ((ResourcePair)target).statusSource;
      case 12:
        return ((ResourcePair)target).dataSource;
      case 13:
        return ((ResourcePair)target).statusSource;
      case 14:
        return ((ResourcePair)target).dataSource;
      case 15:
        return ((ResourcePair)target).statusSource;
      case 16:
        return ((ResourcePair)target).dataSource;
      // Kind 17, set by the boolean[][][] overload, has no case of its own, so it lands here and
      // reads statusSource.
      default:
        return ((ResourcePair)target).statusSource;
    }
  }
}
