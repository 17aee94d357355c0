/*
 * Group element whose copy and clone cast Element's shallow clone to ElementGroup.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementGroup extends Element implements ElementHolder {

  @Override
  public Element copy() {
    return (ElementGroup) super.copy();
  }

  @Override
  public Object clone() {
    // This calls super.copy directly, so a subclass override of copy is not used by clone here.
    return (ElementGroup) super.copy();
  }

  @Override public String toString() {
    throw null;
  }
}
