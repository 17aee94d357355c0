package animation;

/** The top edge of clipRect, as the curl shadow is clipped against. */
public final class ClipTopEdge extends ClipEdge {
	@Override
	public boolean inside(Vector3D p) {
		return p.y >= clipRect.origin.y;
	}

	@Override
	public double crossing(Vector3D a, Vector3D b) {
		return (clipRect.origin.y - a.y) / (b.y - a.y);
	}
}
