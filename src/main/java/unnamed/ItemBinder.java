/*
 * Contract that lets LayerAdapter bind any data row holder the same way; the add row's holder does
 * not implement it.
 */
package unnamed;

interface ItemBinder {
  void bind(PropertyAttribute<String> propertyAttribute);
}
