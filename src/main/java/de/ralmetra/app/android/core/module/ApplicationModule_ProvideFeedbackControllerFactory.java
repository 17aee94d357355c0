/*
 * Assembles a FeedbackController from a context, account info and app utilities fetched from three
 * providers on every get() call. Each call constructs a separate controller; the module is checked
 * for null but contributes nothing else.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.util.AppUtils;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideFeedbackControllerFactory implements Factory<FeedbackController> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AppUtils> appUtilsProvider;

  public ApplicationModule_ProvideFeedbackControllerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public FeedbackController get() {
    // Providers are queried in a fixed order, context, then account info, then app utilities, all
    // before the module check, so a provider failure surfaces before a null module would.
    Context context = contextProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    AppUtils appUtils = appUtilsProvider.get();
    Objects.requireNonNull(module);
    return new FeedbackController(context, accountInfo, appUtils);
  }
}
