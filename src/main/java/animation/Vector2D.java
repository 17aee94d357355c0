package animation;

public class Vector2D extends ModelBase {
    /**
     * Shared by all instances and raised once per constructor call, so copy, clone, subtract,
     * rotated and each script call that returns a new vector all add to it.
     */
    private static int instanceCount = 0;

    /**
     * Public and mutable; every operation and property hook reads and writes these fields
     * directly, so all holders of the same object see each change.
     */
    public double x;
    public double y;

    public Vector2D(double x, double y) {
        instanceCount++;
        this.x = x;
        this.y = y;
    }

    public static void resetInstanceCount() {
        instanceCount = 0;
    }

    public final void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * No square root is taken here; the "sqrt" script case and setNormalizedDifference apply
     * Math.sqrt to this value themselves.
     */
    public final double squaredLength() {
        return x * x + y * y;
    }

    public final Vector2D copy() {
        return new Vector2D(this.x, this.y);
    }

    public final void translate(double deltaX, double deltaY) {
        this.x += deltaX;
        this.y += deltaY;
    }

    /**
     * Same effect as translate; the script names "addToXY" and "move" reach the two variants.
     */
    public final void offset(double deltaX, double deltaY) {
        translate(deltaX, deltaY);
    }

    @Override
    public Object clone() {
        // Delegates to copy, so a clone is built by the constructor and counted in instanceCount.
        return copy();
    }

    public final void add(Vector2D other) {
        // A null other leaves this vector unchanged instead of being read.
        if (other == null) return;
        this.x += other.x;
        this.y += other.y;
    }

    public final double dot(Vector2D other) {
        return this.x * other.x + this.y * other.y;
    }

    public final Vector2D subtract(Vector2D other) {
        // Returns a new vector and leaves both operands as they were; e.g. (5,2) minus (1,3) gives
        // (4,-1).
        return new Vector2D(this.x - other.x, this.y - other.y);
    }

    /**
     * Same result as distanceBetween; e.g. (1,1) to (4,5) gives deltas -3 and -4, so a distance of
     * 5.
     */
    public final double distance(Vector2D other) {
        double deltaX = this.x - other.x;
        double deltaY = this.y - other.y;
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Overwrites this with the unit vector pointing from v2 to v1; e.g. v1=(4,3), v2=(1,-1) gives
     * (3,4), length 5, so (0.6,0.8). this may also be v1 or v2, since each component is read
     * before it is overwritten.
     */
    public final void setNormalizedDifference(Vector2D v1, Vector2D v2) {
        this.x = v1.x - v2.x;
        this.y = v1.y - v2.y;
        double length = Math.sqrt(squaredLength());
        // Lengths at or below 1e-11, a zero difference included, give (0,0) instead of dividing by
        // a near-zero value.
        if (length > 1e-11) {
            this.x /= length;
            this.y /= length;
        } else {
            this.x = 0;
            this.y = 0;
        }
    }

    @Override
    public String toString() {
        // Coordinates are truncated to two decimals for display
        String xStr = ValueConverter.asString((int) (this.x * 100) / 100.0);
        // The int cast drops digits toward zero: 1.239 becomes 123.9, then 123, then 1.23, and
        // -1.239 becomes -1.23.
        String yStr = ValueConverter.asString((int) (this.y * 100) / 100.0);
        return "(" + xStr + " , " + yStr + ")";
    }

    /**
     * A divisor of 0 follows IEEE division, giving infinite components, or NaN where a component
     * is 0.
     */
    public final void divideBy(double divisor) {
        this.x /= divisor;
        this.y /= divisor;
    }

    /**
     * Returns a new vector and leaves this unchanged; angle is in radians. With angle π/2, sin is
     * 1 and cos is 0, so (1,0) maps to (0,-1), a quarter turn clockwise when y points up.
     */
    public final Vector2D rotated(double angle) {
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        return new Vector2D(cos * this.x + sin * this.y, cos * this.y - sin * this.x);
    }

    public final void copyFrom(Vector2D other) {
        if (other == null) return;
        this.x = other.x;
        this.y = other.y;
    }

    /**
     * Returns target so the call can be chained; target and source may be the same object.
     */
    public static Vector2D copyInto(Vector2D target, Vector2D source) {
        target.set(source.x, source.y);
        return target;
    }

    /**
     * Scales other and adds it to this in place; e.g. this=(1,2), other=(3,-1), scalar 2 gives
     * (7,0).
     */
    public final void addScaled(Vector2D other, double scalar) {
        this.x += other.x * scalar;
        this.y += other.y * scalar;
    }

    public static double dotProduct(Vector2D v1, Vector2D v2) {
        return v1.x * v2.x + v1.y * v2.y;
    }

    /**
     * Subtracts v1 from v2, but the squares make the result equal to distance.
     */
    public static double distanceBetween(Vector2D v1, Vector2D v2) {
        double dx = v2.x - v1.x;
        double dy = v2.y - v1.y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * A zero-length source leaves target untouched, unlike setNormalizedDifference, which zeroes
     * it and also treats lengths up to 1e-11 as zero. target may be source, because both products
     * are computed before set writes.
     */
    public static Vector2D normalizeInto(Vector2D target, Vector2D source) {
        double lengthSq = source.x * source.x + source.y * source.y;
        if (lengthSq > 0) {
            double invLength = 1.0 / Math.sqrt(lengthSq);
            target.set(source.x * invLength, source.y * invLength);
        }
        return target;
    }

    /**
     * Writes v1 + v2*scalar into target and returns it; e.g. v1=(1,1), v2=(2,4), scalar 0.5 gives
     * (2,3). Both components are computed before set runs, so target may also be v1 or v2.
     */
    public static Vector2D setSumScaled(Vector2D target, Vector2D v1, Vector2D v2, double scalar) {
        target.set(
            v1.x + v2.x * scalar,
            v1.y + v2.y * scalar
        );
        return target;
    }

    /**
     * Scaling follows normalization, so the result has length |scalar|, or is (0,0) below the
     * threshold; e.g. (0.6,0.8) with scalar 10 becomes (6,8).
     */
    public final void setNormalizedDifferenceScaled(Vector2D v1, Vector2D v2, double scalar) {
        this.setNormalizedDifference(v1, v2);
        this.x *= scalar;
        this.y *= scalar;
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean isMember) {
        // Only "_x" and "_y" are handled here and the value is echoed back; a null or any other
        // name goes to ModelBase.
        if (name != null) {
            switch (name) {
                case "_x":
                    this.x = value;
                    return value;
                case "_y":
                    this.y = value;
                    return value;
            }
        }
        return super.setNumberProperty(name, value, isMember);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean isMember) {
        if (name != null) {
            switch (name) {
                case "_x":
                    this.x = ValueConverter.toDouble(value);
                    return value;
                case "_y":
                    this.y = ValueConverter.toDouble(value);
                    return value;
            }
        }
        return super.setProperty(name, value, isMember);
    }

    // Script-visible members: methods are returned as references, fields as values
    @Override
    public final Object getProperty(String name, boolean plain, boolean allowGetter, boolean evaluateGetter) {
        // A null name goes to super before the switch, which would throw on it. Each name returned as a reference needs a matching case in callMethod. "x" and
        // "y" come back as references, while "_x" and "_y" come back as values.
        if (name == null) {
            return super.getProperty(name, plain, allowGetter, evaluateGetter);
        }
        return switch (name) {
            case "subsqrt" -> new MethodRef(this, "subsqrt");
            case "toString" -> new MethodRef(this, "toString");
            case "addMul" -> new MethodRef(this, "addMul");
            case "add___" -> new MethodRef(this, "add___");
            case "equals" -> new MethodRef(this, "equals");
            case "mulToFloat" -> new MethodRef(this, "mulToFloat");
            case "addToXY" -> new MethodRef(this, "addToXY");
            case "mul___" -> new MethodRef(this, "mul___");
            case "rotate" -> new MethodRef(this, "rotate");
            case "square" -> new MethodRef(this, "square");
            case "x" -> new MethodRef(this, "x");
            case "y" -> new MethodRef(this, "y");
            case "_x" -> this.x;
            case "_y" -> this.y;
            case "div" -> new MethodRef(this, "div");
            case "set" -> new MethodRef(this, "set");
            case "sub" -> new MethodRef(this, "sub");
            case "move" -> new MethodRef(this, "move");
            case "setX" -> new MethodRef(this, "setX");
            case "setY" -> new MethodRef(this, "setY");
            case "sqrt" -> new MethodRef(this, "sqrt");
            case "addTo" -> new MethodRef(this, "addTo");
            case "clone" -> new MethodRef(this, "clone");
            case "addPointAndMul" -> new MethodRef(this, "addPointAndMul");
            case "mulTo___" -> new MethodRef(this, "mulTo___");
            case "setSubNorm" -> new MethodRef(this, "setSubNorm");
            case "setSubNormMul" -> new MethodRef(this, "setSubNormMul");
            case "setFrom" -> new MethodRef(this, "setFrom");
            case "norm___" -> new MethodRef(this, "norm___");
            // Any name not listed above, method or field, is resolved by ModelBase.
            default -> super.getProperty(name, plain, allowGetter, evaluateGetter);
        };
    }

    @Override
    public final double getNumberProperty(String name, boolean plain, boolean allowGetter) {
        // Numeric read path for "_x" and "_y" that returns a primitive double; other names go to
        // ModelBase.
        if (name != null) {
            switch (name) {
                case "_x":
                    return this.x;
                case "_y":
                    return this.y;
            }
        }
        return super.getNumberProperty(name, plain, allowGetter);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            return switch (name) {
                // Distance from this vector to args[0].
                case "subsqrt" -> this.distance((Vector2D) args[0]);
                case "toString" -> this.toString();
                case "addMul" -> {
                    // Scales this vector in place; e.g. (2,3) with 2 becomes (4,6).
                    double scalar = ValueConverter.toDouble(args[0]);
                    this.x *= scalar;
                    this.y *= scalar;
                    yield null;
                }
                case "add___" -> {
                    // Returns a new sum and leaves this unchanged.
                    Vector2D other = (Vector2D) args[0];
                    yield new Vector2D(this.x + other.x, this.y + other.y);
                }
                case "equals" -> {
                    Vector2D other = (Vector2D) args[0];
                    // Exact == on each component: a null argument gives false, NaN components
                    // never match, and 0.0 matches -0.0.
                    yield other != null && this.x == other.x && this.y == other.y;
                }
                // Dot product of this vector and args[0].
                case "mulToFloat" -> this.dot((Vector2D) args[0]);
                case "addToXY" -> {
                    this.offset(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
                    yield null;
                }
                case "mul___" -> {
                    double scalar = ValueConverter.toDouble(args[0]);
                    yield new Vector2D(this.x * scalar, this.y * scalar);
                }
                // Returns a new rotated vector and leaves this unchanged.
                case "rotate" -> this.rotated(ValueConverter.toDouble(args[0]));
                case "square" -> this.squaredLength();
                case "x" -> this.x;
                case "y" -> this.y;
                case "div" -> {
                    // Divides in place, with the same zero-divisor behavior as divideBy.
                    this.divideBy(ValueConverter.toDouble(args[0]));
                    yield null;
                }
                case "set" -> {
                    this.set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
                    yield null;
                }
                case "sub" -> this.subtract((Vector2D) args[0]);
                case "move" -> {
                    this.translate(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
                    yield null;
                }
                case "setX" -> {
                    this.x = ValueConverter.toDouble(args[0]);
                    yield null;
                }
                case "setY" -> {
                    this.y = ValueConverter.toDouble(args[0]);
                    yield null;
                }
                case "sqrt" -> Math.sqrt(this.squaredLength());
                case "addTo" -> {
                    this.add((Vector2D) args[0]);
                    yield null;
                }
                case "clone" -> this.copy();
                case "addPointAndMul" -> {
                    this.addScaled((Vector2D) args[0], ValueConverter.toDouble(args[1]));
                    yield null;
                }
                case "mulTo___" -> {
                    Vector2D other = (Vector2D) args[0];
                    // Component-wise product in a new vector; e.g. (2,3) and (4,5) give (8,15).
                    yield new Vector2D(this.x * other.x, this.y * other.y);
                }
                case "setSubNorm" -> {
                    // Overwrites this vector; the two arguments stay as they were.
                    this.setNormalizedDifference((Vector2D) args[0], (Vector2D) args[1]);
                    yield null;
                }
                case "setSubNormMul" -> {
                    this.setNormalizedDifferenceScaled((Vector2D) args[0], (Vector2D) args[1], ValueConverter.toDouble(args[2]));
                    yield null;
                }
                case "setFrom" -> {
                    // copyFrom ignores a null argument, leaving this unchanged.
                    this.copyFrom((Vector2D) args[0]);
                    yield null;
                }
                case "norm___" -> {
                    // Same 1e-11 threshold as setNormalizedDifference, but this vector is left
                    // unchanged and a new one is returned; e.g. (3,4) gives (0.6,0.8).
                    double length = Math.sqrt(this.squaredLength());
                    if (length > 1e-11) {
                        yield new Vector2D(this.x / length, this.y / length);
                    }
                    yield new Vector2D(0, 0);
                }
                default -> super.invokeMethod(name, args);
            };
        }
        // A null name skips the switch, which would throw on it, and goes straight to ModelBase.
        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter writer) {
        // Lists only the field names "_y" and "_x", ahead of whatever ModelBase adds; the method
        // names exposed by getProperty are not listed.
        writer.add("_y");
        writer.add("_x");
        super.addPropertyNames(writer);
    }
}
