package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ChildrenPresenter instances wherever the presenter is requested for
 * injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenPresenter_Factory implements Factory<ChildrenPresenter> {
  @Override
  public final ChildrenPresenter get() {
    throw null;
  }
}
