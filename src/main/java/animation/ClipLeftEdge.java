package animation;

/** The left edge of clipRect, as the curl shadow is clipped against. */
public final class ClipLeftEdge extends ClipEdge {
	@Override
	public boolean inside(Vector3D p) {
		return p.x >= clipRect.origin.x;
	}

	@Override
	public double crossing(Vector3D a, Vector3D b) {
		return (clipRect.origin.x - a.x) / (b.x - a.x);
	}
}
