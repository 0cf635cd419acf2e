/*
 * Single hvb function class whose apply behavior is picked by a kind number. The kind is fixed by
 * the constructor that ran, and the constructors differ only in their ignored array parameter
 * types. The static constants are prebuilt instances for most kinds. Most kinds cast the input and
 * read one field or getter, and a few return the input itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Pair;

/**
 * Functions that read a single value from their input; {@code kind} selects which one.
 */
public final class TypeAdapters implements hvb {
  /**
   * Each null is cast only to choose a constructor overload; for example, char[][][] gives kind 14
   * (NamedItem name), boolean[][] gives kind 11 and float[] gives kind 6, whatever the constant's
   * name suggests.
   */
  public static final hvb CHAR_3D = new TypeAdapters((char[][][]) null);
  public static final hvb BOOLEAN_2D = new TypeAdapters((boolean[][]) null);
  public static final hvb FLOAT_1D = new TypeAdapters((float[]) null);
  /*package*/ static final hvb NO_ARGS = new TypeAdapters();
  /*package*/ static final hvb SHORT_1D = new TypeAdapters((short[]) null);
  public static final hvb SHORT_2D = new TypeAdapters((short[][]) null);
  /*package*/ static final hvb CHAR_1D = new TypeAdapters((char[]) null);
  public static final hvb SHORT_3D = new TypeAdapters((short[][][]) null);
  public static final hvb CHAR_2D = new TypeAdapters((char[][]) null);
  public static final hvb BOOLEAN_1D = new TypeAdapters((boolean[]) null);
  public static final hvb INT_2D = new TypeAdapters((int[][]) null);
  public static final hvb INT_1D = new TypeAdapters((int[]) null);
  public static final hvb FLOAT_3D = new TypeAdapters((float[][][]) null);
  public static final hvb BYTE_2D = new TypeAdapters((byte[][]) null);
  public static final hvb FLOAT_2D = new TypeAdapters((float[][]) null);
  public static final hvb BOOLEAN_3D = new TypeAdapters((boolean[][][]) null);
  public static final hvb BYTE_3D = new TypeAdapters((byte[][][]) null);
  public static final hvb BYTE_1D = new TypeAdapters((byte[]) null);
  /**
   * Set once and read on every apply; values 0 to 19 each have a case, and 20 falls to the default
   * cast.
   */
  private final int kind;

  @Override
  public final Object apply(Object u) {
    switch (kind) {
      case 0:
        return ((Layer) u).payload; // no caller uses kind 0; Layer is the annotation item with a payload
      case 1:
        {
          // Kind 1 returns the pair's first element as a Drawable and ignores the second.
          Pair pair = (Pair) u;
          // Read only for its class-initialization side effect.
          int layerId = AnnotationOverlay.RANDOM_LAYER_ID;
          return (Drawable) pair.first;
        }
      case 2:
        return ((Collaborator) u).proto;
      case 3:
        return ((Collaborator) u).proto;
      case 4:
        return ((Document) u).title;
      case 5:
        return ((Sheet) u).name;
      case 6:
        return ((Document) u).title;
      case 7:
        {
          Sheet sheet = (Sheet) u;
          // Read only for its class-initialization side effect.
          String tag = ImagePreviewFragment.TAG; // the class whose sheet list this maps
          // Kind 7 returns the sheet name's hash code, boxed as an Integer, rather than the name
          // itself; a null name throws here.
          return sheet.name.hashCode();
        }
      case 8:
        return ((Comment) u).commentName;
      case 9:
        return ((CommentRecord) u).replyName;
      case 10:
        return ((FileRecord) u).fileName;
      case 11:
        return ((InspectLayer) u).getStableId();
      case 12:
        return ((Flow) u).flowName;
      case 13:
        return ((VersionEntity) u).versionName;
      case 14:
        return ((NamedItem) u).name;
      case 15:
        return ((VersionWithFiles) u).version;
      case 16:
        // Kinds 16 and 17 only cast, so input of another type fails with ClassCastException here.
        return (CollaboratorEntry) u; // the interface every Room row implements
      case 17:
        return (CollaboratorEntry) u;
      case 18:
        // Kind 18 returns the enum's number boxed as an Integer.
        return ((ProtoEnum) u).getNumber();
      case 19:
        {
          AccountModelTarget target = (AccountModelTarget) u;
          // Kind 19 calls isPresent, discards the result, and returns the target itself.
          target.isPresent(); // as ResultConverter kind 5 does
          return target;
        }
      default:
        return (Payload2) u;
    }
  }

  private TypeAdapters() {
    kind = 0;
  }

  private TypeAdapters(byte[] bytes) {
    kind = 1;
  }

  private TypeAdapters(char[] chars) {
    kind = 2;
  }

  private TypeAdapters(short[] shorts) {
    kind = 3;
  }

  private TypeAdapters(int[] ints) {
    kind = 4;
  }

  private TypeAdapters(boolean[] booleans) {
    kind = 5;
  }

  private TypeAdapters(float[] floats) {
    kind = 6;
  }

  private TypeAdapters(byte[][] bytes) {
    kind = 7;
  }

  private TypeAdapters(char[][] chars) {
    kind = 8;
  }

  private TypeAdapters(short[][] shorts) {
    kind = 9;
  }

  private TypeAdapters(int[][] ints) {
    kind = 10;
  }

  private TypeAdapters(boolean[][] booleans) {
    kind = 11;
  }

  private TypeAdapters(float[][] floats) {
    kind = 12;
  }

  private TypeAdapters(byte[][][] bytes) {
    kind = 13;
  }

  private TypeAdapters(char[][][] chars) {
    kind = 14;
  }

  private TypeAdapters(short[][][] shorts) {
    kind = 15;
  }

  /**
   * One of three public constructors; kinds 16, 19 and 20 have no prebuilt constant, so callers
   * build them through these.
   */
  public TypeAdapters(int[][][] ints) {
    kind = 16;
  }

  private TypeAdapters(boolean[][][] booleans) {
    kind = 17;
  }

  private TypeAdapters(float[][][] floats) {
    kind = 18;
  }

  /**
   * The two-array signatures only tell these overloads apart; both arguments are ignored.
   */
  public TypeAdapters(byte[] bytes, byte[] moreBytes) {
    kind = 19;
  }

  public TypeAdapters(char[] chars, byte[] bytes) {
    kind = 20;
  }
}
