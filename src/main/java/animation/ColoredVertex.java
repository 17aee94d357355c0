package animation;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

/** A vertex with a colour, as the curl shadows are drawn from. */
public final class ColoredVertex {
    public final Vector3D position;
    public final Color color;

    public ColoredVertex(Vector3D position, Color color) {
        this.position = position;
        this.color = color;
    }

    /** Copies the position and colour values of other into this vertex. */
    public void copyFrom(ColoredVertex other) {
        position.set(other.position.x, other.position.y, other.position.z);
        color.setFrom(other.color);
    }
}
