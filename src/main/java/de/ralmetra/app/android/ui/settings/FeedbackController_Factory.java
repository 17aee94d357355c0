/*
 * get pulls one value from each provider, in the order context, account info, world, and passes
 * them to newInstance, which calls the constructor. create only wraps the providers. Each get
 * returns a new controller; the Singleton scope recorded in ScopeMetadata is not applied by this
 * class.
 */
package de.ralmetra.app.android.ui.settings;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a FeedbackController from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FeedbackController_Factory implements Factory<FeedbackController> {
  /**
   * The ScopeMetadata and QualifierMetadata record that this provider supplies the
   * ApplicationContext binding.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<World> worldProvider;

  public FeedbackController_Factory(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<World> worldProvider) {
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public FeedbackController get() {
    // No value is cached, so a second get builds a second FeedbackController.
    return newInstance(contextProvider.get(), accountInfoProvider.get(), worldProvider.get());
  }

  public static FeedbackController_Factory create(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<World> worldProvider) {
    return new FeedbackController_Factory(contextProvider, accountInfoProvider, worldProvider);
  }

  /**
   * Lets callers build the controller from ready values without providers.
   */
  public static FeedbackController newInstance(Context context, AccountInfo accountInfo, World world) {
    return new FeedbackController(context, accountInfo, world);
  }
}
