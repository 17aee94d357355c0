/*
 * Stores one glyph's rectangle in a codebook texture as two points, pos and size, taken from four
 * integers in constructor order. Both points can be read and replaced by name, and toString can be
 * called by name.
 */
package animation;

public final class RasterfariGlyphInfo extends BaseController {
    /**
     * pos holds the first two constructor arguments and size the last two. RasterfariCodebookPage
     * fills them in the order they appear in the description file.
     */
    public Point2D pos;
    public Point2D size;

    /**
     * Takes integer positions and sizes and wraps them into two Point2D objects.
     */
    public RasterfariGlyphInfo(int posx, int posy, int sizex, int sizey) {
        this.pos = new Point2D(posx, posy);
        this.size = new Point2D(sizex, sizey);
    }

    /**
     * Only "pos" and "size" are handled. A name whose hash matches but that is not equal falls
     * through to the base class.
     */
    @Override
    public final Object setProperty(String name, Object value, boolean param3) {
        if (name != null) {
            switch (name.hashCode()) {
                case 111188: {
                    if (!name.equals("pos")) break;
                    // Replaces the Point2D object itself. Values that are not Point2D fail the cast.
                    this.pos = (Point2D) value;
                    return value;
                }
                case 3530753: {
                    if (!name.equals("size")) break;
                    this.size = (Point2D) value;
                    return value;
                }
            }
        }
        return super.setProperty(name, value, param3);
    }

    /**
     * Returns the stored Point2D objects themselves, not copies.
     */
    @Override
    public final Object getProperty(String name, boolean enableWrite, boolean writable, boolean safe) {
        if (name != null) {
            switch (name.hashCode()) {
                case -1776922004: {
                    if (!name.equals("toString")) break;
                    return new MethodRef(this, "toString");
                }
                case 111188: {
                    if (!name.equals("pos")) break;
                    return this.pos;
                }
                case 3530753: {
                    if (!name.equals("size")) break;
                    return this.size;
                }
            }
        }
        return super.getProperty(name, enableWrite, writable, safe);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name == null || name.hashCode() != -1776922004 || !name.equals("toString")) {
            return super.invokeMethod(name, args);
        }
        return this.toString();
    }

    @Override
    public final String toString() {
        // Example: a glyph at 10,20 with size 8,12 prints "glyphinfo: " followed by both points as
        // ValueConverter converts them.
        return ("glyphinfo: " + (ValueConverter.asString(this.pos)) + " " + (ValueConverter.asString(this.size)));
    }

    @Override
    public final void addPropertyNames(PropertyWriter output) {
        output.add("size");
        output.add("pos");
        super.addPropertyNames(output);
    }
}
