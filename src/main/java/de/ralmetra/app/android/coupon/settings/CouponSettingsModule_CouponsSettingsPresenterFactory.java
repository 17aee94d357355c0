/*
 * Dagger-generated factory that builds a settings presenter from a coupon manager, a display
 * controller and a key-value repository, each pulled from its own provider. Nothing is cached, so
 * every get call asks each provider again and returns a new presenter.
 */
package de.ralmetra.app.android.coupon.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponSettingsModule_CouponsSettingsPresenterFactory implements Factory {
  private final CouponSettingsModule module;

  private final Provider<CouponManager> managerProvider;

  private final Provider<CouponsDisplayController> controllerProvider;

  private final Provider<KeyValueRepository> repositoryProvider;

  public CouponSettingsModule_CouponsSettingsPresenterFactory(CouponSettingsModule module,
      Provider<CouponManager> managerProvider,
      Provider<CouponsDisplayController> controllerProvider,
      Provider<KeyValueRepository> repositoryProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    CouponSettingsModule module = this.module;
    // All three providers are asked before the module check, so their work happens even when the
    // module is null.
    CouponManager couponManager = managerProvider.get();
    CouponsDisplayController displayController = controllerProvider.get();
    KeyValueRepository repository = repositoryProvider.get();
    // The module is only null-checked, so a missing module fails here; it takes no part in
    // building the presenter.
    Objects.requireNonNull(module);
    return new CouponsSettingsPresenter(couponManager, displayController, repository);
  }
}
