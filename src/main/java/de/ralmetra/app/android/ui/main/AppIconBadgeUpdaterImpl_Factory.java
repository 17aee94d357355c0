package de.ralmetra.app.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for the app icon badge updater, with no scope or qualifier declared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppIconBadgeUpdaterImpl_Factory implements Factory<AppIconBadgeUpdaterImpl> {
  @Override
  public AppIconBadgeUpdaterImpl get() {
    throw null;
  }
}
