package animation;

/**
 * One edge of a clip rectangle: which side of it is inside, and where a segment crosses it
 * (0 at the first point, 1 at the second).
 */
public abstract class ClipEdge {
	public Rect clipRect;

	public abstract boolean inside(Vector3D p);

	public abstract double crossing(Vector3D a, Vector3D b);
}
