/*
 * Turns a comma-separated left, top, right, bottom string into a Rect with non-negative size. Null
 * input gives null with no warning. A wrong part count, or any part that parses to NaN, gives null
 * with a warning.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class CoordParser extends ModelBase {

  public static Rect parseCoords(String input) {
    if (input == null) return null;
    else {
      PropertyWriter ptrs = StringUtils.split(input, ",");
      if (ptrs.length != 4) {
        Log.warn("CoordParser","invalid coords: " + input);
        return null;
      } else {
        double l = StringUtil2.parseDouble((String)ptrs.get(0));
        double t = StringUtil2.parseDouble((String)ptrs.get(1));
        double r = StringUtil2.parseDouble((String)ptrs.get(2));
        double b = StringUtil2.parseDouble((String)ptrs.get(3));
        if (Double.isNaN(l) || Double.isNaN(t) || Double.isNaN(r) || Double.isNaN(b)) {
          Log.warn("CoordParser","invalid coords: " + input);
          return null;
        } else {
          // normalize so that (l, t) is the top-left corner
          if (l > r) {
            double tmp = l;
            l = r;
            r = tmp;
          }

          if (t > b) {
            double tmp = t;
            t = b;
            b = tmp;
          }

          // The origin is the smaller corner and the size is the extent: "10,20,4,5" swaps to l=4,
          // r=10, t=5, b=20 and yields origin (4,5) and size (6,15).
          return new Rect(new Vector2D(l,t),new Vector2D(r - l,b - t));
        }
      }
    }
  }
}
