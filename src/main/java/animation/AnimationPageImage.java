/*
 * Represents an image on an animation page: the constructor hands its position, source, format,
 * parser and counts to AppSettings.init and logs the load. createImageResource supplies an
 * AnimationResource for loading, getProperty exposes toString and createImageResource by name, and
 * toString reports the current resource or that none is loaded.
 */
package animation;

import app.util.StringBuilderUtils;

public final class AnimationPageImage extends AppSettings {
   @Override
   public final String toString() {
      // imageResource stays null until a resource is attached, so the null branch reports the
      // image as unloaded.
      ImageResource resource = this.imageResource;
      if (resource == null) {
         return "AnimationPageImage::  unloaded - no m_image_resource";
      } else {
         return ("AnimationPageImage::  " + (resource.toString()));
      }
   }

   @Override
   public final Object getProperty(String name, boolean strict, boolean local, boolean quiet) {
      if (name != null) {
         switch(name) {
            case "toString":
               // Only these two names are handled here; every other name falls through to
               // AppSettings.
               return new MethodRef(this, "toString");
            case "createImageResource":
               return new MethodRef(this, "createImageResource");
            default:
               break;
         }
      }

      return super.getProperty(name, strict, local, quiet);
   }

   @Override
   public final ImageResource createImageResource(String source, String format, CoordParser parser, int count, int offset) {
      // source and format pass through ValueConverter.asString first; parser, count and offset are
      // passed on unchanged.
      return new AnimationResource(ValueConverter.asString(source), ValueConverter.asString(format), parser, count, offset);
   }

   public AnimationPageImage(String id, int x, int y, int z, String source, String format, CoordParser parser, int count, int offset) {
      super();
      AppSettings.init(this, id, x, y, z, source, format, parser, count, offset);
      StringBuilderUtils.logDebugMessage("load ", source, "AnimationPageImage");
   }
}
