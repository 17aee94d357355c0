package de.ralmetra.app.android.ui.lottery.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryStatusDisplayModelMapper_Factory implements Factory<LotteryStatusDisplayModelMapper> {
  @Override
  public final LotteryStatusDisplayModelMapper get() {
    throw null;
  }
}
