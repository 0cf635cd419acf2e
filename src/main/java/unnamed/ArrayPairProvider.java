package unnamed;

import javax.inject.Provider;

// The marker array parameter of each constructor only selects which object get() creates.
final class ArrayPairProvider implements Provider {

  private final int kind;
  final MainActivityInjector source;

  ArrayPairProvider(MainActivityInjector source, byte[] dummy) { kind = 1; this.source = source; }
  ArrayPairProvider(MainActivityInjector source, char[] dummy) { kind = 2; this.source = source; }
  ArrayPairProvider(MainActivityInjector source) { kind = 0; this.source = source; }

  @Override
  public final Object get() {
    // Kind 2, from the char[] constructor, has no case. It returns the boolean[][] mapper, which
    // is kind 11 in ArrayMapper.
    switch(kind) {
      case 0: return new InjectorFactory(source);
      case 1: return new ArrayMapper(source, (short[][]) null);
      default: // fall out
    }
    return new ArrayMapper(source, (boolean[][]) null);
  }
}
