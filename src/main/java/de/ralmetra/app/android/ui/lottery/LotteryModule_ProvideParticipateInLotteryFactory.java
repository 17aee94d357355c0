/*
 * Implements Dagger's raw, untyped Factory interface with no fields or constructor arguments; its
 * single get() method declares an Object result.
 */
package de.ralmetra.app.android.ui.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryModule_ProvideParticipateInLotteryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
