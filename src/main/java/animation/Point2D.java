/*
 * Holds an integer point and exposes its coordinates by name: underscore keys read and write the
 * fields, plain names return MethodRef handles or run through invokeMethod, and other keys fall
 * back to ModelBase.
 */
package animation;

public final class Point2D extends ModelBase {
  public int pointX;
  public int pointY;
  public Point2D(int x,int y) {
  pointX=x;
  pointY=y;
  };
  @Override
  public final String toString() {
  // Prints, for example, "Point2D 3 x 4" for pointX 3 and pointY 4.
  return("Point2D "+pointX+" x "+pointY);
  };
@Override public double setNumberProperty(String key,double value,boolean create){
  if (key != null) {
  switch (key) {
   // The cast truncates toward zero, so 2.9 stores 2 and -2.9 stores -2, yet the double passed in
   // is returned rather than the stored int.
   case "_y": this.pointY=(int)value; return value;
   case "_x": this.pointX=(int)value; return value;
   default: break;
  }
  }
  return super.setNumberProperty(key,value,create);
}
@Override public double getNumberProperty(String key,boolean create,boolean primitive){
  if (key != null) {
  switch (key) {
   case "_y": return this.pointY;
   case "_x": return this.pointX;
   default: break;
  }
  }
  return super.getNumberProperty(key,create,primitive);
}
@Override public Object invokeMethod(String name,Object[] args){
  if (name != null) {
  switch (name) {
   case "toString": return toString();
   // Return boxed Integers; setX and setY convert args[0] with ValueConverter.toInt and return
   // null.
   case "x": return Integer.valueOf(pointX);
   case "y": return Integer.valueOf(pointY);
   case "setX": this.pointX=ValueConverter.toInt(args[0]); return null;
   case "setY": this.pointY=ValueConverter.toInt(args[0]); return null;
   default: break;
  }
  }
  return super.invokeMethod(name,args);
}
@Override public void addPropertyNames(PropertyWriter names){
  names.add("_y");
  names.add("_x");
  super.addPropertyNames(names);
}
@Override public Object getProperty(String key,boolean create,boolean ignoreSetters,boolean returnPrivate){
  if (key != null) {
  switch (key) {
   case "toString": return new MethodRef(this,"toString");
   case "x": return new MethodRef(this,"x");
   case "y": return new MethodRef(this,"y");
   case "_x": return Integer.valueOf(this.pointX);
   case "_y": return Integer.valueOf(this.pointY);
   case "setX": return new MethodRef(this,"setX");
   case "setY": return new MethodRef(this,"setY");
   default: break;
  }
  }
  return super.getProperty(key,create,ignoreSetters,returnPrivate);
}
@Override public Object setProperty(String key,Object value,boolean create){
  if (key != null) {
  switch (key) {
   // Returns the value as it was passed, not the converted int kept in the field.
   case "_y": this.pointY=ValueConverter.toInt(value); return value;
   case "_x": this.pointX=ValueConverter.toInt(value); return value;
   default: break;
  }
  }
  return super.setProperty(key,value,create);
}
}
