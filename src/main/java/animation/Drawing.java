package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * One pen stroke of a drawn annotation: its points (in page grid coordinates), colour and
 * thickness, the bounds of its points and, once finished, the triangles LineStroker builds for it.
 * getData and load use the stored form "x,y;x,y;...".
 */
public final class Drawing {
    /** Points closer than this to the last one are not added. */
    private static final double MIN_POINT_DISTANCE = 1.0;

    private final LineStroker extruder;
    private final PropertyWriter points = new PropertyWriter();
    public Color color;
    public double thickness;
    public int tool;
    public final Rect bounds = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
    public StrokeContext strokes;

    public Drawing(LineStroker extruder) {
        this.extruder = extruder;
    }

    /** Starts the stroke at point with the configured tool colour and thickness. */
    public void begin(int tool, Vector2D point) {
        this.tool = tool;
        Color configured = Application.getConfig().getAnnotationToolColor();
        // Without a configured colour strokes are opaque red.
        this.color = configured != null ? configured : new Color(1, 0, 0, 1);
        this.thickness = Application.getConfig().getAnnotationToolThickness();
        points.removeRange(0, points.length);
        strokes = null;
        points.add(point.copy());
        refreshBounds();
    }

    /** Adds point unless it lies on the last one; returns whether it was added. */
    public boolean addPoint(Vector2D point) {
        Vector2D last = (Vector2D) points.get(points.length - 1);
        if (last != null && last.distance(point) < MIN_POINT_DISTANCE) {
            return false;
        }
        points.add(point.copy());
        refreshBounds();
        return true;
    }

    /** Ends the stroke and builds its triangles. */
    public void finish() {
        if (extruder != null) {
            extruder.thickness = thickness;
            strokes = extruder.buildStrokes(points);
        }
    }

    public void moveBy(double dx, double dy) {
        for (int i = 0; i < points.length; i++) {
            ((Vector2D) points.get(i)).translate(dx, dy);
        }
        refreshBounds();
        if (strokes != null) {
            finish();
        }
    }

    /** The points as "x,y;x,y;...". */
    public String getData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            Vector2D p = (Vector2D) points.get(i);
            if (i > 0) {
                sb.append(';');
            }
            sb.append(ValueConverter.asString(p.x)).append(',').append(ValueConverter.asString(p.y));
        }
        return sb.toString();
    }

    /** Reads a stored stroke: an object with color (hex), thickness and data ("x,y;x,y"). */
    public void load(Object stored) {
        Color parsed = Color.parseHex(ValueConverter.asString(ValueConverter.getField(stored, "color", false)));
        color = parsed != null ? parsed : new Color(1, 0, 0, 1);
        thickness = ValueConverter.toDouble(ValueConverter.getField(stored, "thickness", false));
        points.removeRange(0, points.length);
        String data = ValueConverter.asString(ValueConverter.getField(stored, "data", false));
        if (data != null) {
            for (String pair : data.split(";")) {
                String[] xy = pair.split(",");
                if (xy.length == 2) {
                    points.add(new Vector2D(StringUtil2.parseDouble(xy[0]), StringUtil2.parseDouble(xy[1])));
                }
            }
        }
        refreshBounds();
        finish();
    }

    private void refreshBounds() {
        if (points.length == 0) {
            bounds.setRect(0, 0, 0, 0);
            return;
        }
        Vector2D first = (Vector2D) points.get(0);
        double minX = first.x, minY = first.y, maxX = first.x, maxY = first.y;
        for (int i = 1; i < points.length; i++) {
            Vector2D p = (Vector2D) points.get(i);
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        bounds.setRect(minX, minY, maxX - minX, maxY - minY);
    }
}
