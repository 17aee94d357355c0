/*
 * Immutable implementation of ChildrenDisplayModel holding one list of children, created only
 * through its Builder. The Builder rejects a null list in setChildren and a list that was never
 * set in build. Equality and hash depend only on the list's contents, so two models with equal
 * lists compare equal.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.persistence.account.ChildEntity;

import java.util.List;

final class AutoValue_ChildrenDisplayModel extends ChildrenDisplayModel {

  private final List<ChildEntity> children;

  private AutoValue_ChildrenDisplayModel(List<ChildEntity> children) {
    // The reference is stored as given, with no copy, so later changes to the caller's list show
    // through getChildren.
    this.children = children;
  }

  static final class Builder extends ChildrenDisplayModel.Builder {
    private List<ChildEntity> children;

    Builder() {
    }

    @Override
    ChildrenDisplayModel.Builder setChildren(List<ChildEntity> children) {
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
      return new AutoValue_ChildrenDisplayModel(this.children);
    }
  }

  @Override
  @NonNull
  List<ChildEntity> getChildren() {
    return children;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChildrenDisplayModel, not only this class, and compares by getChildren().
    if (o instanceof ChildrenDisplayModel) {
      ChildrenDisplayModel that = (ChildrenDisplayModel) o;
      return getChildren().equals(that.getChildren());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // AutoValue's generated shape: the property hashes folded with 1000003.
    int h$ = 1;
    h$ *= 1000003;
    // Worked example: for a list whose hashCode is 5, (1 * 1000003) ^ 5 gives 1000006.
    h$ ^= getChildren().hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ChildrenDisplayModel{children=null, newsletterStatus=null}";
  }
}
