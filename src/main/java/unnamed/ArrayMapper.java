/*
 * Builds a members injector for one of twenty-one fragment or dialog classes, with the class fixed
 * when the mapper is created. Each constructor overload records a numeric kind, and the array
 * parameters exist only to tell the overloads apart. map() switches on that kind, casts the
 * component to the class tied to it, and returns a new injector built around the shared source.
 * Both fields are final, so one mapper always serves the same class, and each map() call returns a
 * fresh injector.
 */
package unnamed;

// The marker array parameters of each constructor only select which injector map() creates.
final class ArrayMapper implements MembersInjectorFactory {

  /**
   * Set once by whichever constructor runs; map() reads it to pick the case, and any value outside
   * 0–19 goes to the default branch.
   */
  private final int kind;
  /**
   * Handed on unchanged to every injector that map() creates, so all of them share this one
   * reference.
   */
  final MainActivityInjector source;

  /**
   * Kind numbers do not follow marker order: a float[] marker gives kind 6, so map() casts to
   * SandboxDialogFragment and returns BindingMembersInjector(source, (boolean[]) null).
   */
  ArrayMapper(MainActivityInjector source, float[] dummy) { kind = 6; this.source = source; }
  ArrayMapper(MainActivityInjector source, short[] dummy) { kind = 3; this.source = source; }
  ArrayMapper(MainActivityInjector source, char[] dummy) { kind = 2; this.source = source; }
  ArrayMapper(MainActivityInjector source, boolean[] dummy) { kind = 5; this.source = source; }
  ArrayMapper(MainActivityInjector source, int[] dummy) { kind = 4; this.source = source; }
  ArrayMapper(MainActivityInjector source, byte[] dummy) { kind = 1; this.source = source; }
  /**
   * The single char[] and byte[] signatures are already taken, so a second marker makes this
   * overload distinct; its kind 20 has no case and falls to the default branch.
   */
  ArrayMapper(MainActivityInjector source, char[] dummy, byte[] dummy1) { kind = 20; this.source = source; }
  ArrayMapper(MainActivityInjector source) { kind = 0; this.source = source; }
  ArrayMapper(MainActivityInjector source, boolean[][][] dummy) { kind = 17; this.source = source; }
  ArrayMapper(MainActivityInjector source, boolean[][] dummy) { kind = 11; this.source = source; }
  ArrayMapper(MainActivityInjector source, short[][] dummy) { kind = 9; this.source = source; }
  ArrayMapper(MainActivityInjector source, byte[] dummy, byte[] dummy1) { kind = 19; this.source = source; }
  ArrayMapper(MainActivityInjector source, int[][][] dummy) { kind = 16; this.source = source; }
  ArrayMapper(MainActivityInjector source, char[][] dummy) { kind = 8; this.source = source; }
  ArrayMapper(MainActivityInjector source, int[][] dummy) { kind = 10; this.source = source; }
  ArrayMapper(MainActivityInjector source, float[][][] dummy) { kind = 18; this.source = source; }
  ArrayMapper(MainActivityInjector source, char[][][] dummy) { kind = 14; this.source = source; }
  ArrayMapper(MainActivityInjector source, short[][][] dummy) { kind = 15; this.source = source; }
  ArrayMapper(MainActivityInjector source, float[][] dummy) { kind = 12; this.source = source; }
  ArrayMapper(MainActivityInjector source, byte[][][] dummy) { kind = 13; this.source = source; }
  ArrayMapper(MainActivityInjector source, byte[][] dummy) { kind = 7; this.source = source; }

  @Override
  public final ComponentInjector map(Object component) {
    // Example: the (byte[][]) overload sets kind 7, so this switch casts the component to
    // ErrorFragment and returns BindingMembersInjector(source, (float[]) null).
    switch (kind) {
      case 0: {
        // The cast throws ClassCastException when the component is not of the class this kind
        // expects, and a null component passes it; the component itself is never passed to the
        // injector.
        final ProjectHomeFragment instance = (ProjectHomeFragment) component;
        // Only kinds 0 and 9 build a ProvidedMembersInjector; every other kind builds a
        // BindingMembersInjector whose marker selects its overload.
        return new ProvidedMembersInjector(source, null);
      }
      case 1: {
        final CollaboratorsFragment instance = (CollaboratorsFragment) component;
        // The typed null lets overload resolution pick a single constructor, since a bare null
        // would match several of the array overloads.
        return new BindingMembersInjector(source, (byte[]) null);
      }
      case 2: {
        final CommentsFragment instance = (CommentsFragment) component;
        return new BindingMembersInjector(source);
      }
      case 3: {
        final DiffChoiceFragment instance = (DiffChoiceFragment) component;
        return new BindingMembersInjector(source, (char[]) null);
      }
      case 4: {
        final ResultsFragment instance = (ResultsFragment) component;
        return new BindingMembersInjector(source, (short[]) null);
      }
      case 5: {
        final ReplyEditDialog instance = (ReplyEditDialog) component;
        return new BindingMembersInjector(source, (int[]) null);
      }
      case 6: {
        final SandboxDialogFragment instance = (SandboxDialogFragment) component;
        return new BindingMembersInjector(source, (boolean[]) null);
      }
      case 7: {
        final ErrorFragment instance = (ErrorFragment) component;
        return new BindingMembersInjector(source, (float[]) null);
      }
      case 8: {
        final SignInFragment instance = (SignInFragment) component;
        return new BindingMembersInjector(source, (byte[][]) null);
      }
      case 9: {
        final CollectionHomeFragment instance = (CollectionHomeFragment) component;
        return new ProvidedMembersInjector(source);
      }
      case 10: {
        final FilesViewerFragment instance = (FilesViewerFragment) component;
        return new BindingMembersInjector(source, (char[][]) null);
      }
      case 11: {
        final ImageDiffFragment instance = (ImageDiffFragment) component;
        return new BindingMembersInjector(source, (short[][]) null);
      }
      case 12: {
        final ImagePreviewFragment instance = (ImagePreviewFragment) component;
        return new BindingMembersInjector(source, (int[][]) null);
      }
      case 13: {
        final InspectDeviceUnitsFragment instance = (InspectDeviceUnitsFragment) component;
        return new BindingMembersInjector(source, (boolean[][]) null);
      }
      case 14: {
        final InspectLayerTypesFragment instance = (InspectLayerTypesFragment) component;
        return new BindingMembersInjector(source, (float[][]) null);
      }
      case 15: {
        final InspectPropertiesFragment instance = (InspectPropertiesFragment) component;
        return new BindingMembersInjector(source, (byte[][][]) null);
      }
      case 16: {
        final IterationSelectionDialog instance = (IterationSelectionDialog) component;
        return new BindingMembersInjector(source, (char[][][]) null);
      }
      case 17: {
        final ProjectListFragment instance = (ProjectListFragment) component;
        return new BindingMembersInjector(source, (short[][][]) null);
      }
      case 18: {
        final AccountTabsFragment instance = (AccountTabsFragment) component;
        return new BindingMembersInjector(source, (int[][][]) null);
      }
      case 19: {
        final PrototypeFragment instance = (PrototypeFragment) component;
        return new BindingMembersInjector(source, (boolean[][][]) null);
      }
      // Reached for kind 20 and for any other kind without a case above.
      default: {
      final CommentThreadFragment instance = (CommentThreadFragment) component;
      return new BindingMembersInjector(source, (float[][][]) null);
    }
    }
  }
}
