package animation;

/**
 * One vertex of the deformed page grid: its position, its texture coordinate and its shade
 * (color, 1 for an unshaded vertex).
 */
public final class GridVertex {
    public final Vector3D position = new Vector3D(0.0, 0.0, 0.0);
    public final Vector2D texCoord = new Vector2D(0.0, 0.0);
    public double color = 1.0;
}
