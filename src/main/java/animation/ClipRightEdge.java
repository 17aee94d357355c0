package animation;

/** The right edge of clipRect, as the curl shadow is clipped against. */
public final class ClipRightEdge extends ClipEdge {
	@Override
	public boolean inside(Vector3D p) {
		return p.x <= clipRect.getMaxX();
	}

	@Override
	public double crossing(Vector3D a, Vector3D b) {
		return (clipRect.getMaxX() - a.x) / (b.x - a.x);
	}
}
