package unnamed;

/**
 * Fixed set of layer categories, looked up by position or by name.
 */
public final class CategoryCatalog {
   public final iav<Integer, InspectLayer2> categoriesByIndex;
   public final hzo<String, InspectLayer2> categoriesByName;

   public CategoryCatalog() {
      // Array order sets each category's index in categoriesByIndex.
      InspectLayer2[] categories = new InspectLayer2[]{
         new InspectLayer2( iam.l(LayerKind.UNRECOGNIZED, LayerKind.ARTBOARD, LayerKind.LAYER_TYPE_UNSPECIFIED), "GENERIC", 2131951948, R.id.generic_filter, 2131231094),
         new InspectLayer2(iam.c(LayerKind.GROUP),
         "GROUPS", 2131951950, R.id.groups_filter, 2131231087),
         new InspectLayer2(iam.l( LayerKind.BASIC_COMPONENT, LayerKind.GM_COMPONENT, LayerKind.MATERIAL_COMPONENT), "COMPONENTS", 2131951853, R.id.components_filter, 2131231103),
         new InspectLayer2( iam.c(LayerKind.SHAPE), "SHAPES", 2131952107, R.id.shapes_filter, 2131231089),
         new InspectLayer2(iam.k( LayerKind.MATERIAL_ICON, LayerKind.BITMAP), "IMAGES", 2131951955, R.id.images_filter, 2131231108),
         new InspectLayer2(iam.c( LayerKind.TEXT), "TEXT", 2131952116, R.id.text_filter, 2131231106),
         new InspectLayer2( iam.c( LayerKind.HOTSPOT_LAYER), "HOTSPOTS", 2131951953, R.id.hotspots_filter, 2131231126)
      };
      hzk namedBuilder = hzo.h();
      iat indexedBuilder = iav.n();
      int i = 0;
      int l = categories.length;
      // The loop bound checks i while ix is the key; both step together, so keys run 0 to 6.
      for(int ix = 0; i < l; ++ix) {
         InspectLayer2 category = categories[i];
         indexedBuilder.e(ix, category);
         namedBuilder.c(category.name, category);
         ++i;
      }

      this.categoriesByIndex = indexedBuilder.a();
      this.categoriesByName = namedBuilder.a();
   }

   public final hyx<InspectLayer2> getFeaturedCategories() {
      // GROUPS and HOTSPOTS are left out; each name here must match one given in the constructor.
      return hzi.o((InspectLayer2)this.categoriesByName.get("GENERIC"), (InspectLayer2)this.categoriesByName.get("COMPONENTS"), (InspectLayer2)this.categoriesByName.get("SHAPES"), (InspectLayer2)this.categoriesByName.get("IMAGES"), (InspectLayer2)this.categoriesByName.get("TEXT"));
   }

   public final hyx<InspectLayer2> getCategories() {
      return this.categoriesByIndex.c;
   }
}
