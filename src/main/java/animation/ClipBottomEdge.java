package animation;

/** The bottom edge of clipRect, as the curl shadow is clipped against. */
public final class ClipBottomEdge extends ClipEdge {
	@Override
	public boolean inside(Vector3D p) {
		return p.y <= clipRect.getMaxY();
	}

	@Override
	public double crossing(Vector3D a, Vector3D b) {
		return (clipRect.getMaxY() - a.y) / (b.y - a.y);
	}
}
