package de.ralmetra.app.android.domain.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ParticipateInLottery; the scope and qualifier metadata
 * are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParticipateInLottery_Factory implements Factory<ParticipateInLottery> {
  @Override
  public final ParticipateInLottery get() {
    throw null;
  }
}
