/*
 * Maps one Artboard to a DeferredResult of a LayerRequest. First it appends the artboard to the
 * shared PrototypeParts list builder, which DrawableObserver later builds into the artboards list.
 * An artboard with an imageUrl yields its request at once. One without goes through getFileInfo,
 * and LayerRequestMapper takes the URL from the returned entry.
 */
package unnamed;

public final class InspectRequestMapper implements knh {

  private final PrototypeParts state;
  private final ProjectApiClient projectStore;

  @Override
  public final Object a(Object argument) {
    ProjectApiClient apiClient = projectStore;
    Artboard request = (Artboard)argument;
    String url = request.imageUrl;

    PrototypeParts state = this.state;

    if (state.root == null) {
      state.root = ImmutableList2.builder();
    }
    state.root.add(request);

    return (url != null) ?
    DeferredResult.just(new LayerRequest(
      request.fileName,

      url,

      request.bounds)) :

    apiClient.getFileInfo(request.fileName)
      .map(new LayerRequestMapper(request));
  }

  public InspectRequestMapper(PrototypeParts state, ProjectApiClient projectStore) {
    this.state = state;
    this.projectStore = projectStore;
  }
}
