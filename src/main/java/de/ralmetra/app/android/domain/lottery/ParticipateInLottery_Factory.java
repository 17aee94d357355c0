/*
 * Supplies ParticipateInLottery objects, which need no dependencies. get(), create() and
 * newInstance() each allocate a fresh object on every call, and nothing is shared or cached, so
 * reusing one instance is up to the caller.
 */
package de.ralmetra.app.android.domain.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParticipateInLottery_Factory implements Factory<ParticipateInLottery> {
  public ParticipateInLottery_Factory() {
  }

  @Override
  public ParticipateInLottery get() {
    return newInstance();
  }

  public static ParticipateInLottery_Factory create() {
    return new ParticipateInLottery_Factory();
  }

  public static ParticipateInLottery newInstance() {
    return new ParticipateInLottery();
  }
}
