/*
 * Stores a triangle's three vertex indices, three edge indices and a backface flag as int fields.
 * These are exposed under the names "vertex_index", "edge_index" and "is_backface" through the
 * ModelBase property overrides; every other name is passed to the superclass.
 */
package animation;

import app.util.StringBuilderUtils;

public final class PageMesh extends ModelBase {
   public int[] vertexIndices = new int[3];
   public int backfaceFlag;
   public int[] edgeIndices = new int[3];

   /**
    * Only "is_backface" is handled here, and the double is cut to an int, so 1.7 is stored as 1.
    * The hash test only filters: equals decides the match, and a miss goes to the superclass.
    */
   @Override
   public final double setNumberProperty(String name, double value, boolean flag) {
      if (name != null && name.hashCode() == 1386439481 && name.equals("is_backface")) {
         this.backfaceFlag = (int)value;
         return value;
      } else {
         return super.setNumberProperty(name, value, flag);
      }
   }

   @Override
   public final Object setProperty(String name, Object value, boolean flag) {
      // Both index arrays are replaced by the reference passed in, with no length check. A value
      // that is not an int[] throws ClassCastException.
      if (name != null) {
         switch(name.hashCode()) {
         case -1640302640:
            if (name.equals("edge_index")) {
               this.edgeIndices = (int[])value;
               return value;
            }
            break;
         case -1314033033:
            if (name.equals("vertex_index")) {
               this.vertexIndices = (int[])value;
               return value;
            }
            break;
         // This is the last case, so a hash match whose equals fails leaves the switch and falls
         // through to super.setProperty.
         case 1386439481:
            if (name.equals("is_backface")) {
               this.backfaceFlag = ValueConverter.toInt(value);
               return value;
            }
         }
      }

      return super.setProperty(name, value, flag);
   }

   @Override
   public final Object getProperty(String name, boolean flag, boolean flag2, boolean flag3) {
      // The first switch maps the name to 0, 1 or 2, and the second returns the field. A caseIndex
      // left at -1 skips the second switch and reaches super.
      if (name != null) {
         byte caseIndex = -1;
         switch(name.hashCode()) {
         case -1640302640:
            if (name.equals("edge_index")) {
               caseIndex = 0;
            }
            break;
         case -1314033033:
            if (name.equals("vertex_index")) {
               caseIndex = 1;
            }
            break;
         case 1386439481:
            if (name.equals("is_backface")) {
               caseIndex = 2;
            }
         }

         switch(caseIndex) {
         case 0:
            return this.edgeIndices;
         case 1:
            return this.vertexIndices;
         case 2:
            // The int is autoboxed to an Integer here.
            return this.backfaceFlag;
         }
      }

      return super.getProperty(name, flag, flag2, flag3);
   }

   @Override
   public final double getNumberProperty(String name, boolean flag, boolean flag2) {
      if (name != null && name.hashCode() == 1386439481 && name.equals("is_backface")) {
         return (double)this.backfaceFlag;
      } else {
         return super.getNumberProperty(name, flag, flag2);
      }
   }

   @Override
   public final void addPropertyNames(PropertyWriter propertyWriter) {
      StringBuilderUtils.writeThreeStrings(propertyWriter, "edge_index", "vertex_index", "is_backface");
      super.addPropertyNames(propertyWriter);
   }
}
