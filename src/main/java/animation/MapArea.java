/*
 * Holds the geometry and drawing state of one clickable map region. That state is an optional hit
 * rectangle, a vertex array built from it or from polygon coordinates, a line width, colours from
 * the application config, and validity and touch flags. initAreaForRect and initAreaForPoly fill
 * the vertex array in the layout that getDrawCommand reports. containsPoint tests against rect
 * when it is present and otherwise tests the vertices with an even-odd rule, and it returns false
 * until valid is set through setValid, the _valid property or a subclass. String-keyed property
 * and invoke methods expose fields and operations, passing unknown names to ModelBase.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public class MapArea extends ModelBase {
    /**
     * When non-null, this is the shape containsPoint tests, taking precedence over area.
     */
    public Rect rect;
    /**
     * Vertices in one of several layouts: 4 outline corners, 6 or 24 rectangle vertices in
     * triples, or a polygon point sequence. It is null when nothing was built or building failed,
     * and an empty array when lineWidth is not positive.
     */
    public Vector2D[] area;

    /**
     * Set true by a successful initAreaForPoly or by a property write; getDrawCommand reads it.
     */
    public boolean polygon;

    private ApplicationConfig applicationConfig;
    public boolean valid;
    private Color activeColor;
    public Color color;
    private Color fillRectColor;
    public boolean touchActive;
    public boolean visible;

    private boolean fillRect;
    public double lineWidth;

    /**
     * Performs no initialisation, leaving config, colours and lineWidth at their Java defaults
     * until init_MapArea or property writes set them.
     */
    public MapArea(byte b) {
    }

    public MapArea() {
        init_MapArea(this);
    }

    /**
     * Static so that a subclass can re-run it on an existing instance, as LinkArea.reset does. It
     * reads the three colours from the application config, sets lineWidth to 1.8, and clears
     * valid, area and the flags; rect is not touched.
     */
    public static void init_MapArea(MapArea l) {
        ApplicationConfig applicationConfig = Application.getConfig();
        l.applicationConfig = applicationConfig;
        l.valid = false;
        l.area = null;
        l.polygon = false;
        l.lineWidth = 1.8;
        l.color = applicationConfig.getLinkColor();
        l.activeColor = applicationConfig.getLinkActiveColor();
        l.fillRectColor = applicationConfig.getFillRectColor();
        l.touchActive = false;
        l.visible = true;
        l.fillRect = false;
    }

    /**
     * A non-null rect takes precedence; otherwise the vertex array is tested, and a null area
     * gives false.
     */
    public final boolean containsPoint(Vector2D pt) {
        if (!isValid()) {
            return false;
        }
        return rect != null ? rect.contains(pt) : pointInPolygon(area, pt);
    }

    /** even-odd test of pt against the polygon of the given corners */
    public static boolean pointInPolygon(Vector2D[] corners, Vector2D pt) {
        if (corners == null || pt == null) {
            return false;
        }
        boolean inside = false;
        // j trails i by one and starts at the last vertex, so each pass tests the edge between
        // consecutive corners, including the closing edge from the last corner to the first.
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
            Vector2D a = corners[i], b = corners[j];
            // Toggles when the edge straddles the horizontal line through pt and meets it to the
            // right of pt. The straddle test implies that a.y differs from b.y, so the division
            // never divides by zero, and zero-length edges from repeated vertices are skipped. For
            // example, with the square (0,0),(2,0),(2,2),(0,2) and pt (1,1), only edge (2,2)-(2,0)
            // crosses to the right, at x=2, so the result is true.
            if ((a.y > pt.y) != (b.y > pt.y) && pt.x < (b.x - a.x) * (pt.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * touchActive wins over fillRect, so a touched filled area shows activeColor rather than
     * fillRectColor.
     */
    public final Color getColor() {
        return touchActive ? activeColor : fillRect ? fillRectColor : color;
    }

    public final int getPointCount() {
        if (area != null) {
            return area.length;
        }
        return 0;
    }

    /**
     * Returns 2 for polygons and for the plain 4-corner outline that initAreaForRect builds when
     * lineWidth is exactly 1 and the rect is unfilled, and 4 otherwise, including the 6- and
     * 24-vertex layouts. The default width of 1.8 gives 4.
     */
    public final int getDrawCommand() {
        if (polygon) {
            return 2;
        }
        if (lineWidth == 1.0 && !fillRect) {
            return 2;
        }
        return 4;
    }

    public boolean isMap() {
        return true;
    }

    public void shutdown() {
    }

    /**
     * Logs every call. A changed flag rebuilds the vertices from the current rect, because filled
     * and outlined rectangles use different layouts, and returns true; an unchanged flag returns
     * false without rebuilding. If rect is null, the rebuild leaves area null.
     */
    public final boolean setFillRect(boolean b) {
        Log.warn("MapArea", "setFillRect " + ValueConverter.asString(b));
        if (b != fillRect) {
            fillRect = b;
            initAreaForRect(rect);
            return true;
        }
        fillRect = b;
        return false;
    }

    /**
     * Requires at least four values, which is two points; fewer leave area null and polygon
     * unchanged. count is half the length rounded down, so a trailing odd value is ignored.
     */
    public final void initAreaForPoly(PropertyWriter points) {
        area = null;
        Log.debug("MapArea", "initAreaForPoly");
        if (points != null && points.length >= 4) {
            int count = (int) (points.length / 2.0);
            int endIndex = 2 * (count - 1);
            // The size is 2*(count-1)+1: the first point once, each interior point twice, the last
            // point once, then the first point again. For three points the layout is [p0, p1, p1,
            // p2, p0].
            area = new Vector2D[endIndex + 1];

            double startX = StringUtil2.parseDouble((String) points.get(0));
            double startY = StringUtil2.parseDouble((String) points.get(1));
            Log.debug("MapArea", "initAreaForPoly start " + ValueConverter.asString(startX) + " x " + ValueConverter.asString(startY));
            // Any value that does not parse as a number aborts the whole polygon, leaving area
            // null while polygon keeps its previous value.
            if (Double.isNaN(startX) || Double.isNaN(startY)) {
                Log.debug("LinkArea", "invalid poly coord: " + ((String) points.get(0)) + "," + ((String) points.get(1)));
                area = null;
                return;
            }
            area[0] = new Vector2D(startX, startY);

            int pos = 1;
            for (int i = 1; i < count - 1; i++) {
                double x = StringUtil2.parseDouble((String) points.get(i * 2));
                double y = StringUtil2.parseDouble((String) points.get(i * 2 + 1));
                if (Double.isNaN(x) || Double.isNaN(y)) {
                    Log.debug("LinkArea", "invalid poly coord: " + ((String) points.get(i * 2)) + "," + ((String) points.get(i * 2 + 1)));
                    area = null;
                    return;
                }
                area[pos++] = new Vector2D(x, y);
                area[pos++] = new Vector2D(x, y);
            }
            // endIndex also indexes the last x in points, since the last pair starts at
            // 2*(count-1).
            double x = StringUtil2.parseDouble((String) points.get(endIndex));
            double y = StringUtil2.parseDouble((String) points.get(endIndex + 1));
            if (Double.isNaN(x) || Double.isNaN(y)) {
                Log.debug("LinkArea", "invalid poly coord end: " + ((String) points.get(endIndex)) + "," + ((String) points.get(endIndex + 1)));
                area = null;
                return;
            }
            area[pos++] = new Vector2D(x, y);
            // close the polygon with the start point
            area[pos] = area[0];
            Log.debug("MapArea", "initAreaForPoly done with " + pos);
            polygon = true;
        }
    }

    public final void initAreaForRect(Rect rect) {
        // Clearing first means a null rect leaves no vertices.
        area = null;
        if (rect == null) {
            Log.warn("MapArea", "initforrect failed - no rect");
            return;
        }

        double x1 = rect.getLeft();
        double y1 = rect.getTop();
        double x2 = rect.getRight();
        double y2 = rect.getBottom();

        double w = lineWidth;
        if (lineWidth <= 0) {
            area = new Vector2D[0];
        } else if (fillRect) {
            // Two triples, (x1,y2),(x2,y2),(x1,y1) and (x1,y1),(x2,y2),(x2,y1), that together
            // cover the whole rectangle.
            area = new Vector2D[6];
            area[0] = new Vector2D(x1, y2);
            area[1] = new Vector2D(x2, y2);
            area[2] = new Vector2D(x1, y1);
            area[3] = new Vector2D(x1, y1);
            area[4] = new Vector2D(x2, y2);
            area[5] = new Vector2D(x2, y1);
        } else if (w == 1) {
            // The four corners in order, used when the width is exactly 1 and the rect is not
            // filled.
            area = new Vector2D[4];
            area[0] = new Vector2D(x1, y1);
            area[1] = new Vector2D(x2, y1);
            area[2] = new Vector2D(x2, y2);
            area[3] = new Vector2D(x1, y2);
        } else {
            // Eight triples, reusing shared vertices by reference, cover four bands of width 2w
            // centred on the edges. The bottom band spans x1-w..x2+w, the right y1-w..y2-w, the
            // top x1-w..x2-w and the left y1+w..y2-w, so each corner is covered once without
            // overlap. With x1=10, x2=20, y2=30 and w=1.8, the bottom band runs from (8.2,28.2) to
            // (21.8,31.8).
            area = new Vector2D[24];
            area[0] = new Vector2D(x1 - w, y2 - w);
            area[1] = new Vector2D(x1 - w, y2 + w);
            area[2] = new Vector2D(x2 + w, y2 + w);
            area[3] = area[0];
            area[4] = area[2];
            area[5] = new Vector2D(x2 + w, y2 - w);
            area[6] = area[5];
            area[7] = new Vector2D(x2 + w, y1 - w);
            area[8] = new Vector2D(x2 - w, y1 - w);
            area[9] = area[8];
            area[10] = new Vector2D(x2 - w, y2 - w);
            area[11] = area[6];
            area[12] = area[8];
            area[13] = new Vector2D(x1 - w, y1 - w);
            area[14] = new Vector2D(x1 - w, y1 + w);
            area[15] = area[14];
            area[16] = new Vector2D(x2 - w, y1 + w);
            area[17] = area[12];
            area[18] = area[14];
            area[19] = new Vector2D(x1 - w, y2 - w);
            area[20] = new Vector2D(x1 + w, y2 - w);
            area[21] = area[14];
            area[22] = area[20];
            area[23] = new Vector2D(x1 + w, y1 + w);
        }
    }

    @Override
    public void addPropertyNames(PropertyWriter q) {
        q.add("_fillRectColor");
        q.add("_fillRect");
        q.add("visible");
        q.add("touchActive");
        q.add("_applicationConfig");
        q.add("_activeColor");
        q.add("_color");
        q.add("_lineWidth");
        q.add("_polygon");
        q.add("_area");
        q.add("_rect");
        q.add("_valid");
        super.addPropertyNames(q);
    }

    @Override
    public Object setProperty(String key, Object value, boolean create) {
        if (key != null) {
            switch (key) {
            case "_fillRectColor":
                fillRectColor = (Color) value;
                return value;
            case "touchActive":
                touchActive = ValueConverter.toBoolean((Boolean) value);
                return value;
            case "_lineWidth":
                lineWidth = ValueConverter.toDouble(value);
                return value;
            case "visible":
                visible = ValueConverter.toBoolean((Boolean) value);
                return value;
            case "_activeColor":
                activeColor = (Color) value;
                return value;
            case "_applicationConfig":
                applicationConfig = (ApplicationConfig) value;
                return value;
            case "_rect":
                rect = (Rect) value;
                return value;
            case "_polygon":
                polygon = ValueConverter.toBoolean((Boolean) value);
                return value;
            case "_valid":
                valid = ValueConverter.toBoolean((Boolean) value);
                return value;
            case "_color":
                color = (Color) value;
                return value;
            case "_fillRect":
                fillRect = ValueConverter.toBoolean((Boolean) value);
                return value;
            case "_area":
                area = (Vector2D[]) value;
                return value;
            default:
                break;
            }
        }

        return super.setProperty(key, value, create);
    }

    @Override
    public double setNumberProperty(String key, double value, boolean create) {
        switch (key != null ? key.hashCode() : 0) {
        case 1002266803:
            if (key.equals("_lineWidth")) {
                lineWidth = value;
                return value;
            }

            return super.setNumberProperty(key, value, create);
        }

        return super.setNumberProperty(key, value, create);
    }

    @Override
    public Object getProperty(String key, boolean own, boolean setup, boolean raw) {
        // A null key would make the string switch throw NullPointerException, so it goes straight
        // to ModelBase.
        if (key == null) {
            return super.getProperty(key, own, setup, raw);
        }
        // Field names return the current values; operation names return a MethodRef bound to this
        // object and match the names invokeMethod handles.
        return switch (key) {
        case "getColor" -> new MethodRef(this, "getColor");
        case "initAreaForRect" -> new MethodRef(this, "initAreaForRect");
        case "_activeColor" -> activeColor;
        case "_valid" -> valid;
        case "setValid" -> new MethodRef(this, "setValid");
        case "isMap" -> new MethodRef(this, "isMap");
        case "setFillRect" -> new MethodRef(this, "setFillRect");
        case "_lineWidth" -> lineWidth;
        case "_area" -> area;
        case "setColor" -> new MethodRef(this, "setColor");
        case "containsPoint" -> new MethodRef(this, "containsPoint");
        case "getPoint" -> new MethodRef(this, "getPoint");
        case "_color" -> color;
        case "_fillRect" -> fillRect;
        case "_polygon" -> polygon;
        case "_rect" -> rect;
        case "_applicationConfig" -> applicationConfig;
        case "getDrawCommand" -> new MethodRef(this, "getDrawCommand");
        case "points" -> new MethodRef(this, "points");
        case "_fillRectColor" -> fillRectColor;
        case "isValid" -> new MethodRef(this, "isValid");
        case "getPoints" -> new MethodRef(this, "getPoints");
        case "setLineWidth" -> new MethodRef(this, "setLineWidth");
        case "touchActive" -> touchActive;
        case "visible" -> visible;
        case "shutdown" -> new MethodRef(this, "shutdown");
        case "initAreaForPoly" -> new MethodRef(this, "initAreaForPoly");
        default -> super.getProperty(key, own, setup, raw);
        };
    }

    @Override
    public double getNumberProperty(String key, boolean own, boolean setup) {
        return switch (key != null ? key.hashCode() : 0) {
        // Confirms the exact name after the hash match, so a colliding key falls through to
        // ModelBase.
        case 1002266803 -> key.equals("_lineWidth") ? lineWidth : super.getNumberProperty(key, own, setup);
        default -> super.getNumberProperty(key, own, setup);
        };
    }

    @Override
    public Object invokeMethod(String key, Object[] args) {
        if (key != null) {
            switch (key) {
            case "initAreaForRect":
                initAreaForRect((Rect) args[0]);
                return null;
            case "setValid":
                valid = ValueConverter.toBoolean((Boolean) args[0]);
                return null;
            case "isMap":
                return isMap();
            case "setFillRect":
                return setFillRect(ValueConverter.toBoolean((Boolean) args[0]));
            case "setColor":
                color = (Color) args[0];
                return null;
            case "getColor":
                return getColor();
            case "containsPoint":
                return containsPoint((Vector2D) args[0]);
            case "getPoint": {
                // There is no bounds check, so an index outside area, or a null area, throws.
                int index = ValueConverter.toInt(args[0]);
                return area[index];
            }
            case "getDrawCommand":
                return getDrawCommand();
            case "points":
                return getPointCount();
            case "isValid":
                return isValid();
            case "getPoints":
                // Returns the array itself, so writes into it change this area's vertices.
                return area;
            case "setLineWidth":
                // Changing the width does not rebuild area; initAreaForRect must be called again
                // for the vertices to follow.
                lineWidth = ValueConverter.toDouble(args[0]);
                return null;
            case "shutdown":
                shutdown();
                return null;
            case "initAreaForPoly":
                initAreaForPoly((PropertyWriter) args[0]);
                return null;
            default:
                break;
            }
        }

        return super.invokeMethod(key, args);
    }
}
