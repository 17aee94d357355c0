package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ShowBabyNoteAlert; the scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowBabyNoteAlert_Factory implements Factory<ShowBabyNoteAlert> {
  @Override
  public final ShowBabyNoteAlert get() {
    throw null;
  }
}
