/*
 * Sets the three injected fields of BannerViewController: a key-value repository, an SGController
 * and a time provider. Each static method writes one field straight onto the instance, so those
 * fields must be reachable from this package, and the last call for a field wins.
 */
package de.ralmetra.app.android.ui.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.ui.scanandgo.SGController;

@DaggerGenerated
@QualifierMetadata
public final class BannerViewController_MembersInjector implements MembersInjector<BannerViewController> {
  /**
   * Assigns nothing; the fields are filled only when a caller uses the static methods below.
   */
  @Override
  public void injectMembers(BannerViewController instance) {
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.banner.BannerViewController.keyValueRepository")
  public static void injectKeyValueRepository(BannerViewController instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.banner.BannerViewController.sGController")
  public static void injectSgController(BannerViewController instance,
      SGController sGController) {
    instance.sGController = sGController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.banner.BannerViewController.timeProvider")
  public static void injectTimeProvider(BannerViewController instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
