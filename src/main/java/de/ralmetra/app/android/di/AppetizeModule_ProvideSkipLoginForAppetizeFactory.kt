package de.ralmetra.app.android.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.business.util.IsAppetize
import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AppetizeModule_ProvideSkipLoginForAppetizeFactory :
    Factory<SkipLoginIfNeededForAppetize> {
  override fun get(): SkipLoginIfNeededForAppetize = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideSkipLoginForAppetize(
      isAppetize: IsAppetize,
      accountManager: AccountManager,
      context: Context,
    ): SkipLoginIfNeededForAppetize = NoOpSkipLoginIfNeededForAppetize
  }
}
