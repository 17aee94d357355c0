/*
 * Turns a polyline of Vector2D points into a triangle mesh for a stroke of a given thickness.
 * buildStrokes resets the per-path state and walks the points pairwise, handing each segment and
 * its following point to addSegment. addSegment appends vertices to the context's outline list and
 * Triangle index triples to its triangles list. Vertex indices are implicit positions in the
 * outline, so each call returns how many vertices it added past the start cap, and the caller
 * advances indexCount by that amount. The fields started, normal and lastFlip carry state from one
 * segment to the next, and the scratch vectors are reused by every call, which is why points are
 * copied before they are stored.
 */
package animation;

import app.util.StringBuilderUtils;

public final class LineStroker extends ModelBase {

  /**
   * True once the start cap's two vertices have been written for the current path.
   */
  private boolean started = false;
  private int lastFlip = -1;
  /**
   * Current extrusion direction; it stays null until the first segment computes the normal of its
   * direction.
   */
  private Vector2D normal = null;
  public double thickness = 1.0D;
  private double miterLimit = 10.0D;
  private Miter util = new Miter();
  private Vector2D miter = new Vector2D(0.0D,0.0D);
  private Vector2D tangent = new Vector2D(0.0D,0.0D);
  private Vector2D lineB = new Vector2D(0.0D,0.0D);
  private Vector2D lineA = new Vector2D(0.0D,0.0D);
  private Vector2D capEnd = new Vector2D(0.0D,0.0D);
  private Vector2D tmp = new Vector2D(0.0D,0.0D);
  private String join;
  private String cap;

  public LineStroker(double miterLimit, double miterThreshold, String join, String cap) {
    super();
    this.miterLimit = miterLimit;
    // Each new stroker starts with a thickness of 20 rather than the field's 1.0; setThickness or
    // the _thickness property change it.
    this.thickness = 20.0D;
    this.join = join;
    this.cap = cap;
  }

  /**
   * Takes delta as half the stroke width and returns the vertices it appended: 2 for a miter join
   * or the final segment, 3 for a bevel. On entry, after the start cap, the outline holds
   * indexCount + 2 vertices. The first triangle (idx1, idx2, idx3) joins the previous pair to the
   * first vertex this call adds. For example, the first call starts at 0, has outline 2, adds a
   * miter and returns 2, so the next call starts at 2 with outline 4.
   */
  private int addSegment(StrokeContext ctx, int indexCount, Vector2D prev, Vector2D point, Vector2D next, double delta) {
    int output = 0;
    Vector2D last = prev;
    Vector2D current = point;
    PropertyWriter triangles = ctx.triangles;
    PropertyWriter outline = ctx.outline;
    boolean isSquare = ValueConverter.areEqual((Object)this.cap,(Object)"square");
    boolean isBevel = ValueConverter.areEqual((Object)this.join,(Object)"bevel");
    // lineA gets the incoming segment's direction from prev and point.
    Miter.direction(this.lineA, point, prev);
    if (this.normal == null) {
      this.normal = new Vector2D(0.0D, 0.0D);
      Miter.normal(this.normal, this.lineA);
    }

    if (!this.started) {
      this.started = true;
      if (isSquare) {
        // A square cap pushes the start back by half a width against the direction: with prev
        // (0,0), lineA (1,0) and delta 10, capEnd is (-10,0).
        Vector2D.setSumScaled(this.capEnd, prev, this.lineA, -delta);
        last = this.capEnd;
      }

      this.addExtrusions(outline, last, this.normal, delta);
    }

    int idx1 = indexCount;
    int idx2 = indexCount + 1;
    int idx3 = indexCount + 2;
    triangles.add(new Triangle(idx1, idx2, idx3));
    output = 2;
    if (next == null) {
      // end of the path: close with the end cap
      Miter.normal(this.normal, this.lineA);
      if (isSquare) {
        Vector2D.setSumScaled(this.capEnd, point, this.lineA, delta);
        current = this.capEnd;
      }

      this.addExtrusions(outline, current, this.normal, delta);
      // Whether idx1 or idx2 closes the end quad with the last vertex depends on whether the
      // previous join was a bevel on side 1.
      if (this.lastFlip == 1) {
        triangles.add(new Triangle(idx1, idx3, indexCount + 3));
      } else {
        triangles.add(new Triangle(idx3, idx2, indexCount + 3));
      }

      return 2;
    } else {
      Miter.direction(this.lineB, next, point);
      // computeMiter fills tangent and miter from both directions and returns the distance used to
      // place the join vertices.
      double miterDist = this.util.computeMiter(this.tangent, this.miter, this.lineA, this.lineB, delta);

      // The sign of the tangent against the current normal picks the side of the join; a zero
      // product counts as side 1.
      double side = Vector2D.dotProduct(this.tangent, this.normal);
      int flip = side < 0.0D?-1:1;
      // Any join other than "bevel" or "miter" takes the miter path without this ratio test. The
      // ratio is the miter length over the line width, so miterDist over delta (both halves).
      if (!isBevel && ValueConverter.areEqual((Object)this.join,(Object)"miter")) {
        // With delta 10 and miterLimit 10, a miter distance of 150 gives a ratio of 15, so a
        // "miter" join becomes a bevel.
        if (miterDist / delta > this.miterLimit) {
          isBevel = true;
        }
      }
      // After the test the distance is held to miterLimit half widths, so a bevel's inner vertex
      // stays near a sharp corner.
      if (miterDist > this.miterLimit * delta) {
        miterDist = this.miterLimit * delta;
      }

      if (isBevel) {
        // A bevel adds three vertices: two on the side opposite the miter point, which are the end
        // of the incoming edge and, below, the start of the outgoing edge, with the miter point
        // between them. The two triangles fill the gap from the previous pair to these.
        Vector2D.setSumScaled(this.tmp, point, this.normal, -delta * (double)flip);
        // copy() is needed because tmp is overwritten for the next vertex.
        outline.add(this.tmp.copy());
        Vector2D.setSumScaled(this.tmp, point, this.miter, miterDist * (double)flip);
        outline.add(this.tmp.copy());
        if (this.lastFlip == -flip) {
          triangles.add(new Triangle(idx3, idx2, indexCount + 3));
        } else {
          triangles.add(new Triangle(idx1, idx3, indexCount + 3));
        }

        triangles.add(new Triangle(idx3, indexCount + 3, indexCount + 4));
        Miter.normal(this.tmp, this.lineB);
        // The outgoing segment's normal becomes the current normal, so the next segment extrudes
        // perpendicular to its own direction.
        Vector2D.copyInto(this.normal, this.tmp);
        Vector2D.setSumScaled(this.tmp, point, this.tmp, -delta * (double)flip);
        outline.add(this.tmp.copy());
        output = 3;
      } else {
        // A miter join adds one vertex on each side of the point along the miter vector, each
        // miterDist away.
        this.addExtrusions(outline, point, this.miter, miterDist);
        if (this.lastFlip == 1) {
          triangles.add(new Triangle(idx1, idx3, indexCount + 3));
        } else {
          triangles.add(new Triangle(idx3, idx2, indexCount + 3));
        }

        // The miter vector is kept as the normal, so the next segment's side test starts from the
        // join's orientation.
        Vector2D.copyInto(this.normal, this.miter);
      }

      // only a bevel join remembers its side; other joins reset it
      this.lastFlip = isBevel ? flip : -1;
      return output;
    }
  }

  /**
   * A path of zero or one point yields an empty context. Otherwise lastFlip, started and normal
   * are reset, so one stroker can build several paths in turn.
   */
  public final StrokeContext buildStrokes(PropertyWriter path) {
    StrokeContext ctx = new StrokeContext();
    int len = path.length;
    if (len > 1) {
      this.lastFlip = -1;
      int indexCount = 0;
      this.started = false;
      this.normal = null;

      for (int i = 1; i < len; ++i) {
        Vector2D prev = (Vector2D)path.get(i - 1);
        Vector2D point = (Vector2D)path.get(i);
        // The last segment gets a null next, which makes addSegment close the path with the end
        // cap.
        Vector2D next = i < path.length - 1? (Vector2D)path.get(i + 1):null;
        double delta = path.length > i?this.thickness: this.thickness * ((double)(path.length - i) / 0.0D);
        // Halving turns the full width into the distance extruded on each side, so the two sides
        // together span the thickness.
        int step = this.addSegment(ctx, indexCount, prev, point, next, delta / 2.0D);
        indexCount += step;
      }
    }

    return ctx;
  }

  /**
   * Appends base - vector * length and then base + vector * length, so the first of the pair lands
   * at the lower index.
   */
  private void addExtrusions(PropertyWriter target, Vector2D base, Vector2D vector, double length) {
    Vector2D.setSumScaled(this.tmp, base, vector, -length);
    target.add(this.tmp.copy());
    Vector2D.setSumScaled(this.tmp, base, vector, length);
    target.add(this.tmp.copy());
  }

  @Override
  public final double setNumberProperty(String property, double value, boolean forceNew) {
    // Only the three numeric fields can be set here; other names go to the superclass.
    if (property != null) {
      switch (property.hashCode()) {
        case -1369309822: {
          if (property.equals("_lastFlip")) {
            this.lastFlip = (int)value;
            return value;
          }
          break;
        }
        case -872706219: {
          if (property.equals("_miterLimit")) {
            this.miterLimit = value;
            return value;
          }
          break;
        }
        case 1798500853: {
          if (property.equals("_thickness")) {
            this.thickness = value;
            return value;
          }
          break;
        }
      }
    }
    return super.setNumberProperty(property, value, forceNew);
  }

  @Override
  public final Object setProperty(String propName, Object value, boolean observers) {
    if (propName != null) {
      switch (propName) {
        case "tangent": {
          this.tangent = (Vector2D)value;
          return value;
        }
        case "_lastFlip": {
          this.lastFlip = ValueConverter.toInt(value);
          return value;
        }
        case "capEnd": {
          this.capEnd = (Vector2D)value;
          return value;
        }
        case "_miterLimit": {
          this.miterLimit = ValueConverter.toDouble(value);
          return value;
        }
        case "tmp": {
          this.tmp = (Vector2D)value;
          return value;
        }
        case "_cap": {
          this.cap = ValueConverter.asString(value);
          return value;
        }
        case "util": {
          this.util = (Miter)value;
          return value;
        }
        case "_join": {
          this.join = ValueConverter.asString(value);
          return value;
        }
        case "lineA": {
          this.lineA = (Vector2D)value;
          return value;
        }
        case "lineB": {
          this.lineB = (Vector2D)value;
          return value;
        }
        case "miter": {
          this.miter = (Vector2D)value;
          return value;
        }
        case "_started": {
          // The value must be a Boolean, or the cast throws ClassCastException.
          this.started = ValueConverter.toBoolean((Boolean)value);
          return value;
        }
        case "_normal": {
          this.normal = (Vector2D)value;
          return value;
        }
        case "_thickness": {
          this.thickness = ValueConverter.toDouble(value);
          return value;
        }
      }
    }
    return super.setProperty(propName, value, observers);
  }

  @Override
  public final Object getProperty(String source, boolean logEnabled, boolean useSafeValue, boolean allowOriginalContext) {
    if (source != null) {
      switch (source) {
        case "tangent": {
          return this.tangent;
        }
        case "_lastFlip": {
          return this.lastFlip;
        }
        case "capEnd": {
          return this.capEnd;
        }
        case "_miterLimit": {
          return this.miterLimit;
        }
        case "tmp": {
          return this.tmp;
        }
        case "_seg": {
          return new MethodRef(this,"_seg");
        }
        case "_cap": {
          return this.cap;
        }
        case "util": {
          return this.util;
        }
        case "_join": {
          return this.join;
        }
        case "build": {
          return new MethodRef(this,"build");
        }
        case "lineA": {
          return this.lineA;
        }
        case "lineB": {
          return this.lineB;
        }
        case "miter": {
          return this.miter;
        }
        case "_started": {
          return this.started;
        }
        case "setThickness": {
          return new MethodRef(this,"setThickness");
        }
        case "extrusions": {
          return new MethodRef(this,"extrusions");
        }
        case "_normal": {
          return this.normal;
        }
        case "_thickness": {
          return this.thickness;
        }
      }
    }
    return super.getProperty(source, logEnabled, useSafeValue, allowOriginalContext);
  }

  @Override
  public final double getNumberProperty(String source, boolean logEnabled, boolean useSafeValue) {
    if (source != null) {
      int value;
      switch (source.hashCode()) {
        case -1369309822: {
          if (source.equals("_lastFlip")) {
            value = this.lastFlip;
            return (double)value;
          }
          break;
        }
        case -872706219: {
          if (source.equals("_miterLimit")) {
            return this.miterLimit;
          }
          break;
        }
        case 1798500853: {
          if (source.equals("_thickness")) {
            return this.thickness;
          }
          break;
        }
      }
    }
    return super.getNumberProperty(source, logEnabled, useSafeValue);
  }

  @Override
  public final Object invokeMethod(String name, Object[] args) {
    if (name != null) {
      switch (name) {
        // Arguments are taken by position and cast, so a missing one throws
        // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException; "_seg" runs
        // addSegment, "build" runs buildStrokes and "extrusions" runs addExtrusions.
        case "_seg": {
          return this.addSegment((StrokeContext)args[0], ValueConverter.toInt(args[1]), (Vector2D)args[2], (Vector2D)args[3], (Vector2D)args[4], ValueConverter.toDouble(args[5]));
        }
        case "build": {
          return this.buildStrokes((PropertyWriter)args[0]);
        }
        case "setThickness": {
          this.thickness = ValueConverter.toDouble(args[0]);
          return null;
        }
        case "extrusions": {
          this.addExtrusions((PropertyWriter)args[0], (Vector2D)args[1], (Vector2D)args[2], ValueConverter.toDouble(args[3]));
          return null;
        }
      }
    }
    return super.invokeMethod(name, args);
  }

  @Override
  public final void addPropertyNames(PropertyWriter names) {
    // Lists each field name that setProperty accepts, before the superclass adds its own.
    StringBuilderUtils.writeFourStrings(names, "_started", "_lastFlip", "_normal", "_cap");
    StringBuilderUtils.writeFourStrings(names, "_join", "_thickness", "_miterLimit", "util");
    StringBuilderUtils.writeFourStrings(names, "miter", "tangent", "lineB", "lineA");
    names.add("capEnd");
    names.add("tmp");
    super.addPropertyNames(names);
  }
}
