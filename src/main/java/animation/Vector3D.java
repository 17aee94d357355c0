/*
 * Mutable 3D double vector with the same script bridge as Vector2D. getProperty exposes method
 * names as MethodRef objects and "_x", "_y", "_z" as plain doubles. invokeMethod maps each exposed
 * name onto arithmetic over the public fields, casting vector arguments to Vector3D. "normMe",
 * "set", "setX", "setY", "setZ" and "addPointAndMul" change this vector in place and return null,
 * while "add", "sub", "mul", "mulTo" and "norm" return a new Vector3D. Unlike Vector2D it keeps no
 * instance count, and a null or unmatched name falls through to ModelBase.
 */
package animation;

public final class Vector3D extends ModelBase {
    /**
     * Public fields read and written directly by every operation and by the script property hooks.
     */
    public double x;
    public double y;
    public double z;

    public Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Private, so only the script names "square", "sqrt" and "norm" and the normalize method use
     * it.
     */
    private double squaredLength() {
        return this.x * this.x + this.y * this.y + this.z * this.z;
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * In place; lengths at or below 1e-11 give (0,0,0) instead of dividing by a near-zero value;
     * e.g. (0,3,4) has length 5 and becomes (0,0.6,0.8).
     */
    public final void normalize() {
        double length = Math.sqrt(squaredLength());
        if (length > 1e-11) {
            this.x /= length;
            this.y /= length;
            this.z /= length;
        } else {
            this.x = 0;
            this.y = 0;
            this.z = 0;
        }
    }

    @Override
    public final String toString() {
        // Each component is truncated toward zero to two decimals, e.g. 2.567 becomes 256.7, then
        // 256, then 2.56.
        String xStr = ValueConverter.asString((int) (this.x * 100) / 100.0);
        String yStr = ValueConverter.asString((int) (this.y * 100) / 100.0);
        String zStr = ValueConverter.asString((int) (this.z * 100) / 100.0);
        return "(" + xStr + " , " + yStr + " , " + zStr + ")";
    }

    /**
     * Scales other and adds it to this in place; e.g. (1,1,1) plus (2,0,-2) times 0.5 gives
     * (2,1,0).
     */
    public final void addScaled(Vector3D other, double scalar) {
        this.x += other.x * scalar;
        this.y += other.y * scalar;
        this.z += other.z * scalar;
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean isMember) {
        // Only the three underscore names are handled, each echoing the value back; a null or any
        // other name goes to ModelBase.
        if (name != null) {
            switch (name) {
                case "_x":
                    this.x = value;
                    return value;
                case "_y":
                    this.y = value;
                    return value;
                case "_z":
                    this.z = value;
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
                case "_z":
                    this.z = ValueConverter.toDouble(value);
                    return value;
            }
        }
        return super.setProperty(name, value, isMember);
    }

    // Script-visible members: methods are returned as references, fields as values
    @Override
    public final Object getProperty(String name, boolean plain, boolean allowGetter, boolean evaluateGetter) {
        // A null name goes to super before the switch, which would throw on it. Every name returned as a reference needs a matching case in callMethod, or the
        // call falls through to super.
        if (name == null) {
            return super.getProperty(name, plain, allowGetter, evaluateGetter);
        }
        return switch (name) {
            case "toString" -> new MethodRef(this, "toString");
            case "mulToFloat" -> new MethodRef(this, "mulToFloat");
            case "normMe" -> new MethodRef(this, "normMe");
            case "square" -> new MethodRef(this, "square");
            case "x" -> new MethodRef(this, "x");
            case "y" -> new MethodRef(this, "y");
            case "z" -> new MethodRef(this, "z");
            case "_x" -> this.x;
            case "_y" -> this.y;
            case "_z" -> this.z;
            case "add" -> new MethodRef(this, "add");
            case "mul" -> new MethodRef(this, "mul");
            case "set" -> new MethodRef(this, "set");
            case "sub" -> new MethodRef(this, "sub");
            case "norm" -> new MethodRef(this, "norm");
            case "setX" -> new MethodRef(this, "setX");
            case "setY" -> new MethodRef(this, "setY");
            case "setZ" -> new MethodRef(this, "setZ");
            case "sqrt" -> new MethodRef(this, "sqrt");
            case "mulTo" -> new MethodRef(this, "mulTo");
            case "addPointAndMul" -> new MethodRef(this, "addPointAndMul");
            // Any name not listed above is resolved by ModelBase.
            default -> super.getProperty(name, plain, allowGetter, evaluateGetter);
        };
    }

    @Override
    public final double getNumberProperty(String name, boolean plain, boolean allowGetter) {
        // Primitive read path for the three underscore names; all others go to ModelBase.
        if (name != null) {
            switch (name) {
                case "_x":
                    return this.x;
                case "_y":
                    return this.y;
                case "_z":
                    return this.z;
            }
        }
        return super.getNumberProperty(name, plain, allowGetter);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            return switch (name) {
                case "toString" -> this.toString();
                case "mulToFloat" -> {
                    Vector3D other = (Vector3D) args[0];
                    // Dot product; e.g. (1,2,3) and (4,5,6) give 4 + 10 + 18 = 32.
                    yield this.x * other.x + this.y * other.y + this.z * other.z;
                }
                case "normMe" -> {
                    // Normalizes this vector in place, while "norm" returns a new vector and
                    // leaves this one alone.
                    this.normalize();
                    yield null;
                }
                case "square" -> this.squaredLength();
                case "x" -> this.x;
                case "y" -> this.y;
                case "z" -> this.z;
                case "add" -> {
                    Vector3D other = (Vector3D) args[0];
                    // New vector; both operands keep their values.
                    yield new Vector3D(this.x + other.x, this.y + other.y, this.z + other.z);
                }
                case "mul" -> {
                    double scalar = ValueConverter.toDouble(args[0]);
                    // Returns a new scaled vector; this is unchanged.
                    yield new Vector3D(this.x * scalar, this.y * scalar, this.z * scalar);
                }
                case "set" -> {
                    this.set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]));
                    yield null;
                }
                case "sub" -> {
                    Vector3D other = (Vector3D) args[0];
                    // New vector holding this minus args[0].
                    yield new Vector3D(this.x - other.x, this.y - other.y, this.z - other.z);
                }
                case "norm" -> {
                    // Same 1e-11 threshold as normalize, but the result is a new vector; e.g.
                    // (0,3,4) gives (0,0.6,0.8).
                    double length = Math.sqrt(this.squaredLength());
                    if (length > 1e-11) {
                        yield new Vector3D(this.x / length, this.y / length, this.z / length);
                    }
                    yield new Vector3D(0, 0, 0);
                }
                case "setX" -> {
                    this.x = ValueConverter.toDouble(args[0]);
                    yield null;
                }
                case "setY" -> {
                    this.y = ValueConverter.toDouble(args[0]);
                    yield null;
                }
                case "setZ" -> {
                    this.z = ValueConverter.toDouble(args[0]);
                    yield null;
                }
                case "sqrt" -> Math.sqrt(this.squaredLength());
                case "mulTo" -> {
                    Vector3D other = (Vector3D) args[0];
                    // Component-wise product; e.g. (1,2,3) and (4,5,6) give (4,10,18).
                    yield new Vector3D(this.x * other.x, this.y * other.y, this.z * other.z);
                }
                case "addPointAndMul" -> {
                    // Adds args[0] scaled by args[1] to this vector in place.
                    this.addScaled((Vector3D) args[0], ValueConverter.toDouble(args[1]));
                    yield null;
                }
                default -> super.invokeMethod(name, args);
            };
        }
        // A null name skips the switch, which would throw on it, and goes straight to ModelBase.
        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter writer) {
        // Lists only the three field names, ahead of whatever ModelBase adds; the method names
        // exposed by getProperty are not listed.
        writer.add("_z");
        writer.add("_y");
        writer.add("_x");
        super.addPropertyNames(writer);
    }
}
