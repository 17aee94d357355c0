/*
 * Unscoped Dagger factory for SkipLoginIfNeededForAppetize. get() resolves the IsAppetize,
 * AccountManager and application-Context providers in that order and passes them to
 * AppetizeModule.provideSkipLoginForAppetize. Like the companion helper here, that method returns
 * the shared NoOpSkipLoginIfNeededForAppetize object. Every call therefore yields the same
 * instance despite the missing scope.
 */
package de.ralmetra.app.android.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.business.util.IsAppetize
import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppetizeModule_ProvideSkipLoginForAppetizeFactory(
  private val isAppetizeProvider: Provider<IsAppetize>,
  private val accountManagerProvider: Provider<AccountManager>,
  private val contextProvider: Provider<Context>,
) : Factory<SkipLoginIfNeededForAppetize> {
  override fun get(): SkipLoginIfNeededForAppetize = AppetizeModule.provideSkipLoginForAppetize(
    isAppetizeProvider.get(), accountManagerProvider.get(), contextProvider.get(),
  )

  public companion object {
    @JvmStatic
    public fun provideSkipLoginForAppetize(
      isAppetize: IsAppetize,
      accountManager: AccountManager,
      context: Context,
    ): SkipLoginIfNeededForAppetize = NoOpSkipLoginIfNeededForAppetize
  }
}
