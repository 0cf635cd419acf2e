/*
 * Value object pairing a row's text with its row type for the list adapter, with value-based
 * equality, hashing and string form.
 */
package unnamed;

final class ItemAndType {
   public String itemString;
   public int itemType;

   static ItemAndType create(String itemString, int itemType) {
      return new ItemAndType(itemString, itemType);
   }

   /**
    * Equal when both text and type match; a null itemString, possible only through the no-argument
    * constructor, makes equals and hashCode throw.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof  ItemAndType) {
            ItemAndType that = (ItemAndType)other;
            if(this.itemString.equals(that.itemString) && this.itemType == that.itemType) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int stringHash = this.itemString.hashCode();
      return (stringHash ^ 1000003) * 1000003 ^ this.itemType;
   }

   @Override
   public final String toString() {
      String item = this.itemString;
      int type = this.itemType;
      // 46 covers the 35 fixed characters plus up to 11 for the type number.
      StringBuilder builder = new StringBuilder(46 + String.valueOf(item).length());
      builder.append("ItemAndType{itemString=");
      builder.append(item);
      builder.append(", itemType=");
      builder.append(type);
      builder.append("}");
      return builder.toString();
   }

    /**
     * Rejects a null itemString with NullPointerException, so instances built here always have
     * text.
     */
    public ItemAndType(String itemString, int itemType) {
        if(itemString == null) {
            throw new NullPointerException("Null itemString");
        } else {
            this.itemString = itemString;
            this.itemType = itemType;
        }
    }

    public ItemAndType() {}
}
