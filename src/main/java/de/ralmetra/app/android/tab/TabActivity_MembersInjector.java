package de.ralmetra.app.android.tab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.rating.AppRatingController;

/**
 * Assigns the injected AppRatingController; the field must stay non-private for this to compile.
 */
@DaggerGenerated
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  @InjectedFieldSignature("de.ralmetra.app.android.tab.TabActivity.appRatingController")
  public static void injectAppRatingController(TabActivity instance,
      AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }
}
