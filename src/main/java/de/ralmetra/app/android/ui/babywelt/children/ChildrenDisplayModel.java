/*
 * Value type for the children screen's display state: a non-null list of ChildEntity. Instances
 * are made through the abstract Builder, and setChildren must be called before build.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.business.persistence.account.ChildEntity;

import java.util.List;

@AutoValue
abstract class ChildrenDisplayModel {

  @NonNull
  abstract List<ChildEntity> getChildren();


  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder setChildren(@NonNull List<ChildEntity> children);

    abstract ChildrenDisplayModel build();
  }
}
