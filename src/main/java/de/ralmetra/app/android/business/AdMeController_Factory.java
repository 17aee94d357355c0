/*
 * Builds AdMeController objects for the dependency graph from five providers. The constructor only
 * stores the providers. get resolves each one in the order of the controller's constructor
 * parameters and passes the values to newInstance, which calls that constructor. The qualifier
 * metadata lists the Hilt application context qualifier and an application scope qualifier, so the
 * Context and CoroutineScope come from those qualified bindings. The scope metadata names
 * javax.inject.Singleton, yet get itself builds a new controller on every call.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.core.adId.GoogleAdId;
import de.ralmetra.app.web.rx2.LegacyAccountApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class AdMeController_Factory implements Factory<AdMeController> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyAccountApi> legacyAccountApiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<GoogleAdId> googleAdIdProvider;

  private final Provider<Context> contextProvider;

  public AdMeController_Factory(Provider<AccountInfo> accountInfoProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<CoroutineScope> scopeProvider, Provider<GoogleAdId> googleAdIdProvider, Provider<Context> contextProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.legacyAccountApiProvider = legacyAccountApiProvider;
    this.scopeProvider = scopeProvider;
    this.googleAdIdProvider = googleAdIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdMeController get() {
    // Providers are queried left to right, so if one throws, the later ones are not asked and no
    // controller is built.
    return newInstance(accountInfoProvider.get(), legacyAccountApiProvider.get(), scopeProvider.get(), googleAdIdProvider.get(), contextProvider.get());
  }

  public static AdMeController_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<CoroutineScope> scopeProvider, Provider<GoogleAdId> googleAdIdProvider, Provider<Context> contextProvider) {
    return new AdMeController_Factory(accountInfoProvider, legacyAccountApiProvider, scopeProvider, googleAdIdProvider, contextProvider);
  }

  // Lets callers that already hold all five values build the controller without going through
  // providers.
  public static AdMeController newInstance(AccountInfo accountInfo, LegacyAccountApi legacyAccountApi, CoroutineScope scope, GoogleAdId googleAdId, Context context) {
    return new AdMeController(accountInfo, legacyAccountApi, scope, googleAdId, context);
  }
}
