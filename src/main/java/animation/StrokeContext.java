package animation;

/**
 * What LineStroker builds from a polyline: the outline vertices (Vector2D, in pairs left/right of
 * the line) and the triangles (Triangle) that index them.
 */
public final class StrokeContext {
    public final PropertyWriter outline = new PropertyWriter();
    public final PropertyWriter triangles = new PropertyWriter();
}
