package de.ralmetra.app.android.babyworld.children;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.dao.model.ChildEntity;

import java.util.List;

/**
 * Concrete implementation of ChildrenDisplayModel.
 */
final class AutoValue_ChildrenDisplayModel extends ChildrenDisplayModel {

  @NonNull
  @Override
  List<ChildEntity> children() {
    return null;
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
  }

}
