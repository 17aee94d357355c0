/*
 * Abstract base for shelf elements. copy() makes a shallow Object.clone, and clone() delegates to
 * copy() so a subclass override of copy is used. The base equals treats any two Elements as equal.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import timber.log.Timber;

/**
 * base class for a shelf element
 */
public abstract class Element implements Cloneable {

  public Element copy() {
    try {
      return (Element) super.clone();
    } catch (CloneNotSupportedException e) {
      Timber.e(e, "must implement Clonable.", new Object[0]);
      // On failure it logs and returns this same instance, so the caller then shares state with
      // the original.
      return this;
    }
  }

  @Override
  public Object clone() {
    return copy();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Element)) return false;

    return true;
  }

  /**
   * The constant hash keeps hashCode consistent with equals, which matches every Element.
   */
  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    throw null;
  }
}
