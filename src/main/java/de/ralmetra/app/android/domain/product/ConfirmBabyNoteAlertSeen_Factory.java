package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ConfirmBabyNoteAlertSeen, as the scope and qualifier
 * metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmBabyNoteAlertSeen_Factory implements Factory<ConfirmBabyNoteAlertSeen> {
  @Override
  public final ConfirmBabyNoteAlertSeen get() {
    throw null;
  }
}
