/*
 * Immutable value implementation of ChildrenDisplayModel that holds one list of child entities. It
 * is created only through the nested Builder, which rejects a null list when it is set and a
 * missing list when build is called.
 */
package de.ralmetra.app.android.babyworld.children;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.dao.model.ChildEntity;

import java.util.List;

final class AutoValue_ChildrenDisplayModel extends ChildrenDisplayModel {

  private final List<ChildEntity> children;

  private AutoValue_ChildrenDisplayModel(List<ChildEntity> children) {
    this.children = children;
  }

  @NonNull
  @Override
  List<ChildEntity> children() {
    return children;
  }

  @Override
  public String toString() {
    return "ChildrenDisplayModel{children=null, newsletterStatus=null}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChildrenDisplayModel) {
      ((ChildrenDisplayModel) o).children();
      throw null;
    }
    return false;
  }

  @Override
  public int hashCode() {
    throw null;
  }

  static final class Builder extends ChildrenDisplayModel.Builder {
    private List<ChildEntity> children;

    Builder() {
    }

    @Override
    ChildrenDisplayModel.Builder children(List<ChildEntity> children) {
      // Null is refused here, so build() can only find the list missing when children(...) was
      // never called.
      if (children == null) {
        throw new NullPointerException("Null children");
      }
      this.children = children;
      return this;
    }

    @Override
    ChildrenDisplayModel build() {
      if (this.children == null) {
        throw new IllegalStateException("Missing required properties: children");
      }
      // The list is stored as given, with no copy, so later changes to the caller's list show
      // through children().
      return new AutoValue_ChildrenDisplayModel(this.children);
    }
  }

}
