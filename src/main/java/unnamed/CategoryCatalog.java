/*
 * Defines the fixed set of layer categories, each grouping LayerKind values with a name, a string,
 * an id and a drawable, and indexes them two ways: by position in the defined order and by name.
 * getCategories returns the positional collection, while getFeaturedCategories looks up five
 * categories by name, so those names must match the ones given to InspectLayer2 here.
 */
package unnamed;

public final class CategoryCatalog {
   public final iav<Integer, InspectLayer2> categoriesByIndex;
   public final hzo<String, InspectLayer2> categoriesByName;

   public CategoryCatalog() {
      // Array order becomes the index order: GENERIC gets 0, GROUPS 1 and so on up to HOTSPOTS at
      // 6.
      InspectLayer2[] categories = new InspectLayer2[]{
         new InspectLayer2( iam.l(LayerKind.UNRECOGNIZED, LayerKind.ARTBOARD, LayerKind.LAYER_TYPE_UNSPECIFIED), "GENERIC", R.string.category_generic, R.id.generic_filter, R.drawable.ic_layer_generic),
         new InspectLayer2(iam.c(LayerKind.GROUP),
         "GROUPS", R.string.category_groups, R.id.groups_filter, R.drawable.ic_layer_groups),
         new InspectLayer2(iam.l( LayerKind.BASIC_COMPONENT, LayerKind.GM_COMPONENT, LayerKind.MATERIAL_COMPONENT), "COMPONENTS", R.string.category_components, R.id.components_filter, R.drawable.ic_layer_components),
         new InspectLayer2( iam.c(LayerKind.SHAPE), "SHAPES", R.string.category_shapes, R.id.shapes_filter, R.drawable.ic_layer_shapes),
         new InspectLayer2(iam.k( LayerKind.MATERIAL_ICON, LayerKind.BITMAP), "IMAGES", R.string.category_images, R.id.images_filter, R.drawable.ic_layer_images),
         new InspectLayer2(iam.c( LayerKind.TEXT), "TEXT", R.string.category_text, R.id.text_filter, R.drawable.ic_layer_text),
         new InspectLayer2( iam.c( LayerKind.HOTSPOT_LAYER), "HOTSPOTS", R.string.category_hotspots, R.id.hotspots_filter, R.drawable.ic_layer_hotspots)
      };
      hzk namedBuilder = hzo.h();
      iat indexedBuilder = iav.n();
      int i = 0;
      int l = categories.length;
      // Two counters move together: ix is the key and i the array position; the condition tests i
      // and both rise by one per pass, so ix always equals i.
      for(int ix = 0; i < l; ++ix) {
         InspectLayer2 category = categories[i];
         indexedBuilder.e(ix, category);
         // The seven names here are all distinct, so each category gets its own key.
         namedBuilder.c(category.name, category);
         ++i;
      }

      this.categoriesByIndex = indexedBuilder.a();
      this.categoriesByName = namedBuilder.a();
   }

   public final hyx<InspectLayer2> getFeaturedCategories() {
      // Returns GENERIC, COMPONENTS, SHAPES, IMAGES and TEXT in that order, leaving out GROUPS and
      // HOTSPOTS.
      return hzi.o((InspectLayer2)this.categoriesByName.get("GENERIC"), (InspectLayer2)this.categoriesByName.get("COMPONENTS"), (InspectLayer2)this.categoriesByName.get("SHAPES"), (InspectLayer2)this.categoriesByName.get("IMAGES"), (InspectLayer2)this.categoriesByName.get("TEXT"));
   }

   public final hyx<InspectLayer2> getCategories() {
      return this.categoriesByIndex.c;
   }
}
