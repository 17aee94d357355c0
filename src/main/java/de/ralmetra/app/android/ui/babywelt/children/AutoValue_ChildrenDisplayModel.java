package de.ralmetra.app.android.ui.babywelt.children;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.persistence.account.ChildEntity;

import java.util.List;

/**
 * Equality looks only at the children list. It accepts any ChildrenDisplayModel, not just this
 * subclass.
 */
final class AutoValue_ChildrenDisplayModel extends ChildrenDisplayModel {

  static final class Builder extends ChildrenDisplayModel.Builder {
  }

  @Override
  @NonNull
  List<ChildEntity> getChildren() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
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
    h$ ^= getChildren().hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ChildrenDisplayModel{children=null, newsletterStatus=null}";
  }
}
