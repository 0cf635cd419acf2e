/*
 * Produces, on every get() call, a new mapper or injector factory built around the shared source.
 * The constructor overload fixes a kind, the array parameters only tell the overloads apart, and
 * get() switches on that kind to choose what to build. Most kinds yield an ArrayMapper created
 * through one of its own marker overloads, so an object from here fixes which class that mapper
 * handles. Nothing is cached between calls.
 */
package unnamed;

import javax.inject.Provider;

// The marker array parameters of each constructor only select which object get() creates.
final class ArrayProvider implements Provider {

  /**
   * Final and set only by the constructor, so one provider always builds the same kind of object.
   */
  private final int kind;
  final MainActivityInjector source;

  ArrayProvider(MainActivityInjector source, float[] dummy) { kind = 6; this.source = source; }
  ArrayProvider(MainActivityInjector source, short[] dummy) { kind = 3; this.source = source; }
  ArrayProvider(MainActivityInjector source, char[] dummy) { kind = 2; this.source = source; }
  ArrayProvider(MainActivityInjector source, boolean[] dummy) { kind = 5; this.source = source; }
  ArrayProvider(MainActivityInjector source, int[] dummy) { kind = 4; this.source = source; }
  ArrayProvider(MainActivityInjector source, byte[] dummy) { kind = 1; this.source = source; }
  /**
   * Kind 20 has no case in get() and takes the fallback path after the switch.
   */
  ArrayProvider(MainActivityInjector source, char[] dummy, byte[] dummy1) { kind = 20; this.source = source; }
  ArrayProvider(MainActivityInjector source) { kind = 0; this.source = source; }
  ArrayProvider(MainActivityInjector source, boolean[][][] dummy) { kind = 17; this.source = source; }
  ArrayProvider(MainActivityInjector source, boolean[][] dummy) { kind = 11; this.source = source; }
  ArrayProvider(MainActivityInjector source, short[][] dummy) { kind = 9; this.source = source; }
  ArrayProvider(MainActivityInjector source, byte[] dummy, byte[] dummy1) { kind = 19; this.source = source; }
  ArrayProvider(MainActivityInjector source, int[][][] dummy) { kind = 16; this.source = source; }
  ArrayProvider(MainActivityInjector source, char[][] dummy) { kind = 8; this.source = source; }
  ArrayProvider(MainActivityInjector source, int[][] dummy) { kind = 10; this.source = source; }
  ArrayProvider(MainActivityInjector source, float[][][] dummy) { kind = 18; this.source = source; }
  ArrayProvider(MainActivityInjector source, char[][][] dummy) { kind = 14; this.source = source; }
  ArrayProvider(MainActivityInjector source, short[][][] dummy) { kind = 15; this.source = source; }
  ArrayProvider(MainActivityInjector source, float[][] dummy) { kind = 12; this.source = source; }
  ArrayProvider(MainActivityInjector source, byte[][][] dummy) { kind = 13; this.source = source; }
  ArrayProvider(MainActivityInjector source, byte[][] dummy) { kind = 7; this.source = source; }

  @Override
  public final Object get() {
    // Example: kind 0 builds ArrayMapper(source, (float[][]) null), which sets the mapper's kind
    // to 12, so that mapper later casts to ImagePreviewFragment.
    switch(kind) {
      case 0: return new ArrayMapper(source, (float[][]) null);
      case 1: return new ArrayMapper(source, (int[][]) null);
      case 2: return new ArrayMapper(source, (int[][][]) null);
      case 3: return new ArrayMapper(source, (char[][]) null);
      case 4: return new ArrayMapper(source, (boolean[][][]) null);
      case 5: return new ArrayMapper(source, (float[][][]) null);
      case 6: return new ArrayMapper(source, (char[]) null, (byte[]) null);
      // Kinds 7 and 8 are the only ones that return an InjectorFactory instead of a mapper.
      case 7: return new InjectorFactory(source, (byte[]) null);
      case 8: return new InjectorFactory(source, (char[]) null);
      case 9: return new ArrayMapper(source, (byte[][]) null);
      case 10: return new ArrayMapper(source, (byte[]) null);
      case 11: return new ArrayMapper(source, (byte[]) null, (byte[]) null);
      case 12: return new ArrayMapper(source, (short[]) null);
      case 13: return new ArrayMapper(source, (char[][][]) null);
      case 14: return new ArrayMapper(source, (byte[][][]) null);
      case 15: return new ArrayMapper(source, (short[][][]) null);
      case 16: return new ArrayMapper(source);
      case 17: return new ArrayMapper(source, (char[]) null);
      case 18: return new ArrayMapper(source, (int[]) null);
      case 19: return new ArrayMapper(source, (boolean[]) null);
      default: // fall out
    }
    // Reached for kind 20 and any unmatched kind; the float[] marker gives a mapper of kind 6.
    return new ArrayMapper(source, (float[]) null);
  }
}
