/*
 * Indexes a Prototype once, in the constructor: artboards by sourceId, each artboard's prototype
 * layers sorted by LAYER_ORDER, and each layer's items sorted by ITEM_ORDER and keyed by the layer
 * title. It also records the artboard whose fileName matches the flow's title text as the starting
 * artboard. The insertion-ordered maps keep the prototype's artboard order. targetQueue starts
 * empty and this class only reads it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/// <summary>
/// Index for parsed prototypes.
/// </summary>
public final class PrototypeIndex {
  /**
   * Both comparators are AnnotationDepthComparator instances; the type of the null array argument
   * selects which constructor builds each one.
   */
  private static final Comparator<Layer> ITEM_ORDER = (Comparator<Layer>) (Comparator) new AnnotationDepthComparator((char[][]) null);
  private static final Comparator<Container2> LAYER_ORDER = (Comparator<Container2>) (Comparator) new AnnotationDepthComparator((short[][]) null);
  public final Prototype prototype;
  public final ArrayDeque<ArtboardTarget> targetQueue;
  public LinkedHashMap<String, Artboard> artboardsByName;
  public LinkedHashMap<String, List<Container2>> layersByArtboard;
  public LinkedHashMap<String, List<Layer>> itemsByName;
  private String initialArtboardName;

  public PrototypeIndex(Prototype prototype) {
    this.prototype = prototype;
    this.targetQueue = new ArrayDeque<>();
    this.artboardsByName = new LinkedHashMap<>();
    this.layersByArtboard = new LinkedHashMap<>();
    this.itemsByName = new LinkedHashMap<>();

    Title titleLayer = prototype.flow.metadata; // PrototypeFragment stores the entry point here
    // A missing title falls back to the default instance so its text can still be compared.
    if (titleLayer == null)
      titleLayer = Title.DEFAULT_INSTANCE;

    String flowTitle = titleLayer.text;
    List<Artboard> artboards = prototype.artboards;
    int artboardCount = artboards.size();
    for (int i = 0; i < artboardCount; i++){
      Artboard artboard = artboards.get(i);
      this.artboardsByName.put(artboard.sourceId, artboard);

      // fileName must be non-null. When several artboards match, the last one wins; when none
      // does, initialArtboardName stays null and getInitialArtboard returns null unless a null
      // sourceId was stored.
      if (artboard.fileName.equals(flowTitle))
        this.initialArtboardName = artboard.sourceId;

      String artboardId = artboard.sourceId;
      // Layers are copied before sorting so the prototype's own list keeps its order.
      List<Container2> layers = new ArrayList<>(artboard.prototypeLayers);
      Collections.sort(layers, LAYER_ORDER);
      this.layersByArtboard.put(artboardId, layers);

      int layerCount = layers.size();
      for(int l = 0; l < layerCount; l++) {
        Container2 layer = layers.get(l);
        List<Layer> itemLayers = new ArrayList(layer.layers);
        Collections.sort(itemLayers, ITEM_ORDER);
        // Keys are layer titles across all artboards, so when two layers share a title, the later
        // one's items replace the earlier ones.
        this.itemsByName.put(layer.title, itemLayers);
      }
    }
  }
  public final Artboard getInitialArtboard() {
    return this.artboardsByName.get(this.initialArtboardName);
  }
  /// <summary>
  /// Gets the number of items in the target queue.
  /// </summary>
  public final int getTargetCount() {
    return this.targetQueue.size();
  }
  /// <summary>
  /// Peeks the current item in the target queue without removing it.
  /// </summary>
  public final ArtboardTarget peekTarget() {
    // Returns null when the queue is empty.
    return this.targetQueue.peekFirst();
  }
}
