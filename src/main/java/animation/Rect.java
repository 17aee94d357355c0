/*
 * Keeps the Vector2D objects passed to the constructor, so the rectangle shares them with the
 * caller, and works out each edge from them: right is origin.x + size.x and bottom is origin.y +
 * size.y. Mutators write into those same objects through set instead of replacing them. Several
 * methods (right, getMaxX, setTo, offset, enlarge, setBounds) only forward to others, while
 * getMin, getMax, getCenter and getMinXMaxY build a new vector on each call.
 */
package animation;

/** An axis-aligned rectangle: origin is the top-left corner, size the width and height. */
public final class Rect extends ModelBase {
    public Vector2D origin;
    public Vector2D size;

    public Rect(Vector2D origin, Vector2D size) {
        this.origin = origin;
        this.size = size;
    }

    public double getLeft() {
        return origin.x;
    }

    public double getTop() {
        return origin.y;
    }

    public double getRight() {
        return origin.x + size.x;
    }

    public double getBottom() {
        return origin.y + size.y;
    }

    public double right() {
        return getRight();
    }

    public double bottom() {
        return getBottom();
    }

    public double getWidth() {
        return size.x;
    }

    public double getHeight() {
        return size.y;
    }

    public Vector2D getOrigin() {
        return origin;
    }

    public Vector2D getPosition() {
        return origin;
    }

    public Vector2D getMin() {
        return new Vector2D(getLeft(), getTop());
    }

    public Vector2D getMax() {
        return new Vector2D(getRight(), getBottom());
    }

    public double getMaxX() {
        return getRight();
    }

    public double getMaxY() {
        return getBottom();
    }

    public Vector2D getMinXMaxY() {
        return new Vector2D(getLeft(), getBottom());
    }

    public Vector2D getCenter() {
        // Example: origin (10, 20) and size (30, 40) give center (25, 40).
        return new Vector2D(origin.x + size.x / 2, origin.y + size.y / 2);
    }

    /** Edges count as inside. */
    public boolean contains(Vector2D p) {
        return p.x >= getLeft() && p.x <= getRight() && p.y >= getTop() && p.y <= getBottom();
    }

    /** Whether the box from (x1,y1) to (x2,y2) overlaps this rectangle grown by tolerance. */
    public boolean intersects(double x1, double y1, double x2, double y2, double tolerance) {
        // The corners may come in either order because min and max are taken: (50,0)-(0,50) tests
        // the same box as (0,0)-(50,50). Boxes that only touch count as overlapping.
        return Math.max(x1, x2) >= getLeft() - tolerance && Math.min(x1, x2) <= getRight() + tolerance
                && Math.max(y1, y2) >= getTop() - tolerance && Math.min(y1, y2) <= getBottom() + tolerance;
    }

    public void copyFrom(Rect other) {
        // Copies the numbers rather than the objects, so later changes to other do not reach this
        // rectangle.
        origin.set(other.origin.x, other.origin.y);
        size.set(other.size.x, other.size.y);
    }

    public void setTo(Rect other) {
        copyFrom(other);
    }

    /** Writes this rectangle moved by (dx, dy) into target. */
    public void copyTranslatedTo(Rect target, double dx, double dy) {
        target.copyFrom(this);
        target.translate(dx, dy);
    }

    public void setRect(double x, double y, double width, double height) {
        origin.set(x, y);
        size.set(width, height);
    }

    public void setBounds(double x, double y, double width, double height) {
        setRect(x, y, width, height);
    }

    /** Grows this rectangle to also cover other. */
    public void union(Rect other) {
        double left = Math.min(getLeft(), other.getLeft());
        double top = Math.min(getTop(), other.getTop());
        double right = Math.max(getRight(), other.getRight());
        double bottom = Math.max(getBottom(), other.getBottom());
        // Example: (0,0,10,10) with (5,5,10,10) gives (0,0,15,15).
        setRect(left, top, right - left, bottom - top);
    }

    public void translate(double dx, double dy) {
        origin.set(origin.x + dx, origin.y + dy);
    }

    public void offset(double dx, double dy) {
        translate(dx, dy);
    }

    /** Grows each side by dx (left, right) and dy (top, bottom); negative values shrink it. */
    public Rect inflate(double dx, double dy) {
        // Example: (10,10,20,20) with inflate(5,5) becomes (5,5,30,30), and the center stays where
        // it was.
        origin.set(origin.x - dx, origin.y - dy);
        size.set(size.x + 2 * dx, size.y + 2 * dy);
        return this;
    }

    /** Grows the size by (dx, dy); the top-left corner stays. */
    public Rect expand(double dx, double dy) {
        size.set(size.x + dx, size.y + dy);
        return this;
    }

    public void enlarge(double dx, double dy) {
        expand(dx, dy);
    }

    @Override
    public String toString() {
        // Joins origin and size as their own toString renders them.
        return "Rect " + origin + " " + size;
    }
}
