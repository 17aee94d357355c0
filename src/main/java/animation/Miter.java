/*
 * Computes miter joins between two path tangents. Static helpers write a perpendicular or a
 * normalized direction into a caller-supplied vector and return it. computeMiter writes the miter
 * direction and its perpendicular into two outputs and returns the miter length. It also
 * overwrites the instance's scratch vector, which is exposed as the tmp property.
 */
package animation;

public final class Miter extends ModelBase {
  private Vector2D scratch=new Vector2D(0,0);
  /**
   * Turns direction a quarter turn to (-dy, dx), so (1,0) gives (0,1).
   */
  public static Vector2D normal(animation.Vector2D output,animation.Vector2D direction) {
  output.set(-direction.y,direction.x);
  return(output);
  };
  /**
   * Divides width by the dot product of the miter's perpendicular and tangentA's perpendicular, so
   * the returned length grows as the two tangents turn further apart.
   */
  public final double computeMiter(animation.Vector2D miterOutput,animation.Vector2D normalOutput,animation.Vector2D tangentA,animation.Vector2D tangentB,double width) {
  miterOutput.set(tangentA.x+tangentB.x,tangentA.y+tangentB.y);
  Vector2D.normalizeInto(miterOutput,miterOutput);
  normalOutput.set(-miterOutput.y,miterOutput.x);
  scratch.set(-tangentA.y,tangentA.x);
  return(width/(normalOutput.dot(scratch)));
  };
  /**
   * The difference p1 - p2 points from p2 toward p1, so swapping the arguments reverses the
   * result.
   */
  public static Vector2D direction(animation.Vector2D output,animation.Vector2D p1,animation.Vector2D p2) {
  output.set(p1.x-p2.x,p1.y-p2.y);
  Vector2D.normalizeInto(output,output);
  return(output);
  };
@Override public Object invokeMethod(String name,Object[] args){
  if (name != null) {
  switch (name) {
   case "computeMiter": return computeMiter((Vector2D)args[0],(Vector2D)args[1],(Vector2D)args[2],(Vector2D)args[3],ValueConverter.toDouble(args[4]));
   case "normal": return normal((Vector2D)args[0],(Vector2D)args[1]);
   case "direction": return direction((Vector2D)args[0],(Vector2D)args[1],(Vector2D)args[2]);
   default: break;
  }
  }
  return super.invokeMethod(name,args);
}
@Override public void addPropertyNames(PropertyWriter names){
  names.add("tmp");
  super.addPropertyNames(names);
}
@Override public Object getProperty(String key,boolean create,boolean ignoreSetters,boolean returnPrivate){
  if (key != null) {
  switch (key) {
   case "computeMiter": return new MethodRef(this,"computeMiter");
   case "normal": return new MethodRef(this,"normal");
   case "direction": return new MethodRef(this,"direction");
   case "tmp": return this.scratch;
   default: break;
  }
  }
  return super.getProperty(key,create,ignoreSetters,returnPrivate);
}
@Override public Object setProperty(String key,Object value,boolean create){
  if (key != null) {
  switch (key) {
   case "tmp": return this.scratch=(Vector2D)value;
   default: break;
  }
  }
  return super.setProperty(key,value,create);
}
}
