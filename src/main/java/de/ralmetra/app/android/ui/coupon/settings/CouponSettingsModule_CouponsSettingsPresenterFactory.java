/*
 * Dagger factory that builds a new CouponsSettingsPresenter on every get(). It takes the coupon
 * manager, display controller and key-value repository from their providers and pairs them with a
 * newly created CouponDisplayModelFactory. The module instance is held but used only in a non-null
 * check, so presenters share state only where the providers return shared objects.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;

import java.util.Objects;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CouponSettingsModule_CouponsSettingsPresenterFactory implements Factory<CouponsSettingsPresenter> {
    private final CouponSettingsModule module;

    private final Provider<CouponManager> managerProvider;

    private final Provider<CouponsDisplayController> controllerProvider;

    private final Provider<KeyValueRepository> repositoryProvider;

    public CouponSettingsModule_CouponsSettingsPresenterFactory(CouponSettingsModule module,
            Provider<CouponManager> managerProvider, Provider<CouponsDisplayController> controllerProvider,
            Provider<KeyValueRepository> repositoryProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.controllerProvider = controllerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponsSettingsPresenter get() {
        CouponSettingsModule module = this.module;
        CouponManager manager = managerProvider.get();
        CouponsDisplayController controller = controllerProvider.get();
        KeyValueRepository repository = repositoryProvider.get();
        // This check runs after all three providers were asked, so a null module throws
        // NullPointerException only after their values were obtained.
        Objects.requireNonNull(module);
        // Each presenter gets its own model factory; it is not taken from the graph.
        return new CouponsSettingsPresenter(manager, controller, repository, new CouponDisplayModelFactory());
    }
}
