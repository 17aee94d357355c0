package de.ralmetra.app.android.ui.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory for ReminderController, with no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderController_Factory implements Factory<ReminderController> {
  @Override
  public ReminderController get() {
    throw null;
  }
}
