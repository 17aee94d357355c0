/*
 * Represents a line segment from p1 to p2 and caches its length, unit direction, a unit normal and
 * the line constant normal·p1, which signedDistanceToPoint and pointPerpendicularToPointInto read.
 * setValues and set move the end points and then rebuild that cached frame. clipToRect and direct
 * property writes change the points without rebuilding it, so "update" must be invoked before the
 * cached values are used again. The remaining overrides expose methods and fields by name: plain
 * names yield MethodRef handles or run through invokeMethod, and underscore names read or write
 * the fields.
 */
package animation;

import app.util.StringBuilderUtils;

public final class LineSegment extends ModelBase {
  private double length;
  public Vector2D p1=new Vector2D(0,0);
  public Vector2D p2=new Vector2D(0,0);
  public Vector2D direction=new Vector2D(0,0);
  public Vector2D normal=new Vector2D(0,0);
  /**
   * Holds normal·p1, so normal·q minus constant is zero for every point q on the line through p1
   * and p2.
   */
  private double constant;
  /**
   * Recomputes the frame from the current p1 and p2; for p1 (0,0) and p2 (2,0) it gives length 2,
   * direction (1,0), normal (0,-1) and constant 0.
   */
  private void updateFrame() {
  length=p2.distance(p1);
  double lengthInverse=1/length;
  direction.set((p2.x-p1.x)*lengthInverse,(p2.y-p1.y)*lengthInverse);
  // Turns direction a quarter turn to (dy, -dx); Miter.normal uses the opposite turn, (-dy, dx).
  normal.set(direction.y,-direction.x);
  constant=normal.dot(p1);
  };
  // Clips the end points in place against the rectangle edges. When forward is set and
  // neither end point lies inside the rectangle afterwards, p2 becomes the same object as p1.
  public final void clipToRect(animation.Rect bounds,boolean forward) {
  // start and end alias p1 and p2, so every cut below moves the segment's own end points in place.
  Vector2D start=p1;
  Vector2D end=p2;
  double width=end.x-start.x;
  double height=end.y-start.y;
  double normalizedT;
  // Each guard requires the two ends to lie strictly on opposite sides of the edge, so the divisor
  // is never zero; e.g. origin.x 0, p1 (-5,0), p2 (5,10): t = 5/10 = 0.5 and p1 becomes (0,5).
  if(start.x<bounds.origin.x&&end.x>bounds.origin.x) {
  normalizedT=(bounds.origin.x-start.x)/width;
  start.x=bounds.origin.x;
  start.y=height*normalizedT+start.y;
  // Deltas are recomputed after each cut because the next cut's fraction must be measured on the
  // shortened segment.
  width=end.x-start.x;
  height=end.y-start.y;
  }
  if(start.x<bounds.right()&&end.x>bounds.right()) {
  normalizedT=(bounds.right()-start.x)/width;
  end.x=bounds.right();
  end.y=height*normalizedT+start.y;
  width=end.x-start.x;
  height=end.y-start.y;
  }
  if(start.y<bounds.origin.y&&end.y>bounds.origin.y) {
  normalizedT=(bounds.origin.y-start.y)/height;
  start.x=width*normalizedT+start.x;
  start.y=bounds.origin.y;
  width=end.x-start.x;
  height=end.y-start.y;
  }
  if(start.y>bounds.bottom()&&end.y<bounds.bottom()) {
  normalizedT=(bounds.bottom()-start.y)/height;
  start.x=width*normalizedT+start.x;
  start.y=bounds.bottom();
  }
  // The second pass measures deltas from end to start and interpolates from end, handling
  // crossings where the two ends are ordered the other way round.
  width=start.x-end.x;
  height=start.y-end.y;
  if(end.x<bounds.origin.x&&start.x>bounds.origin.x) {
  normalizedT=(bounds.origin.x-end.x)/width;
  end.x=bounds.origin.x;
  end.y=height*normalizedT+end.y;
  width=start.x-end.x;
  height=start.y-end.y;
  }
  if(end.x<bounds.right()&&start.x>bounds.right()) {
  normalizedT=(bounds.right()-end.x)/width;
  start.x=bounds.right();
  start.y=height*normalizedT+end.y;
  width=start.x-end.x;
  height=start.y-end.y;
  }
  if(end.y<bounds.origin.y&&start.y>bounds.origin.y) {
  normalizedT=(bounds.origin.y-end.y)/height;
  end.x=width*normalizedT+end.x;
  end.y=bounds.origin.y;
  width=start.x-end.x;
  height=start.y-end.y;
  }
  if(end.y>bounds.bottom()&&start.y<bounds.bottom()) {
  normalizedT=(bounds.bottom()-end.y)/height;
  end.x=width*normalizedT+end.x;
  end.y=bounds.bottom();
  }
  Vector2D clippedEnd=!bounds.contains(start)&&!bounds.contains(end)&&forward?start:end;
  p1=start;
  p2=clippedEnd;
  };
  /**
   * Writes into the existing p1 and p2 objects rather than replacing them, so references already
   * handed out through "p1" or "_p1" stay attached, then rebuilds the frame.
   */
  public final void setValues(double startX,double startY,double endX,double endY) {
  p1.set(startX,startY);
  p2.set(endX,endY);
  updateFrame();
  };
  public final void set(animation.Vector2D start,animation.Vector2D end) {
  setValues(start.x,start.y,end.x,end.y);
  };
  /**
   * Equals normal·(point - p1) from the cached frame; with p1 (0,0) and p2 (2,0), point (1,3)
   * gives -3 and (1,-3) gives 3, so the side the normal faces is positive.
   */
  public final double signedDistanceToPoint(animation.Vector2D point) {
  return(normal.dot(point)-constant);
  };
  /**
   * Projects point onto the unbounded line through p1 along direction, so the foot may lie beyond
   * either end; result may be the same object as point, since point is read only before the first
   * write. E.g. p1 (0,0), direction (1,0), point (1,3): distance 1, result (1,0).
   */
  public final void pointPerpendicularToPointInto(animation.Vector2D result,animation.Vector2D point) {
  result.set(point.x-p1.x,point.y-p1.y);
  double distance=direction.dot(result);
  result.set(p1.x+direction.x*distance,p1.y+direction.y*distance);
  };
/**
 * Arguments are cast positionally, so a wrong type throws ClassCastException; unmatched names fall
 * through to ModelBase. "normal", "direction", "p1" and "p2" return the live field objects, and
 * changing them does not rebuild the frame.
 */
@Override public Object invokeMethod(String name,Object[] args){
  if (name != null) {
  switch (name) {
   case "pointPerpendicularToPointInto": pointPerpendicularToPointInto((Vector2D)args[0],(Vector2D)args[1]); return null;
   case "normal": return normal;
   case "signedDistanceToPoint": return signedDistanceToPoint((Vector2D)args[0]);
   case "direction": return direction;
   case "update": updateFrame(); return null;
   case "p1": return p1;
   case "p2": return p2;
   case "set": set((Vector2D)args[0],(Vector2D)args[1]); return null;
   case "setValues": setValues(ValueConverter.toDouble(args[0]),ValueConverter.toDouble(args[1]),ValueConverter.toDouble(args[2]),ValueConverter.toDouble(args[3])); return null;
   // The second argument is cast to Boolean before conversion, so any other type throws here.
   case "clipToRect": clipToRect((Rect)args[0],ValueConverter.toBoolean((Boolean)args[1])); return null;
   case "pointPerpendicularToPoint_____": return null;
   default: break;
  }
  }
  return super.invokeMethod(name,args);
}
@Override public void addPropertyNames(PropertyWriter names){
  StringBuilderUtils.writeFourStrings(names, "_normal", "_direction", "_constant", "_length");
  names.add("_p2");
  names.add("_p1");
  super.addPropertyNames(names);
}
/**
 * Writes only the cached scalars without checking them against p1 and p2; the next frame rebuild
 * overwrites both.
 */
@Override public double setNumberProperty(String key,double value,boolean create){
  if (key != null) {
  switch (key) {
   case "_constant": return this.constant=value;
   case "_length": return this.length=value;
   default: break;
  }
  }
  return super.setNumberProperty(key,value,create);
}
@Override public double getNumberProperty(String key,boolean create,boolean primitive){
  if (key != null) {
  switch (key) {
   case "_constant": return this.constant;
   case "_length": return this.length;
   default: break;
  }
  }
  return super.getNumberProperty(key,create,primitive);
}
/**
 * Plain names return MethodRef handles that route back through invokeMethod, while underscore
 * names return current field values, so "normal" and "_normal" give different things.
 */
@Override public Object getProperty(String key,boolean create,boolean ignoreSetters,boolean returnPrivate){
  if (key != null) {
  switch (key) {
   case "pointPerpendicularToPointInto": return new MethodRef(this,"pointPerpendicularToPointInto");
   case "normal": return new MethodRef(this,"normal");
   case "signedDistanceToPoint": return new MethodRef(this,"signedDistanceToPoint");
   case "direction": return new MethodRef(this,"direction");
   case "update": return new MethodRef(this,"update");
   case "_constant": return this.constant;
   case "p1": return new MethodRef(this,"p1");
   case "p2": return new MethodRef(this,"p2");
   case "_p1": return this.p1;
   case "_p2": return this.p2;
   case "set": return new MethodRef(this,"set");
   case "setValues": return new MethodRef(this,"setValues");
   case "clipToRect": return new MethodRef(this,"clipToRect");
   case "pointPerpendicularToPoint_____": return new MethodRef(this,"pointPerpendicularToPoint_____");
   case "_length": return this.length;
   case "_normal": return this.normal;
   case "_direction": return this.direction;
   default: break;
  }
  }
  return super.getProperty(key,create,ignoreSetters,returnPrivate);
}
/**
 * Replacing _p1 or _p2 swaps in a new object without rebuilding the frame.
 */
@Override public Object setProperty(String key,Object value,boolean create){
  if (key != null) {
  switch (key) {
   case "_constant": this.constant=ValueConverter.toDouble(value); return value;
   case "_length": this.length=ValueConverter.toDouble(value); return value;
   case "_p1": return this.p1=(Vector2D)value;
   case "_p2": return this.p2=(Vector2D)value;
   case "_normal": return this.normal=(Vector2D)value;
   case "_direction": return this.direction=(Vector2D)value;
   default: break;
  }
  }
  return super.setProperty(key,value,create);
}
}
