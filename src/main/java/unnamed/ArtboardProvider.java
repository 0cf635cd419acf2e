/*
 * Returns a new object on each get() call, chosen by a kind that the constructor overload fixes;
 * the array parameters only tell the overloads apart.
 */
package unnamed;

import javax.inject.Provider;

// The marker array parameter of each constructor only selects which object get() creates.
final class ArtboardProvider implements Provider {

  private final int kind;
  final ApplicationComponent module;

  ArtboardProvider(ApplicationComponent module, short[] dummy) { kind = 3; this.module = module; }
  ArtboardProvider(ApplicationComponent module, char[] dummy) { kind = 2; this.module = module; }
  ArtboardProvider(ApplicationComponent module, byte[] dummy) { kind = 1; this.module = module; }
  ArtboardProvider(ApplicationComponent module) { kind = 0; this.module = module; }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new ActivityInjectorFactory(module, (byte[]) null);
      case 1: return new UploadServiceComponentBuilder(module);
      case 2: return new ActivityInjectorFactory(module, (char[]) null);
      default: // fall out
    }
    // Reached for kind 3 (short[] marker) and any unmatched kind.
    return new ActivityInjectorFactory(module);
  }
}
