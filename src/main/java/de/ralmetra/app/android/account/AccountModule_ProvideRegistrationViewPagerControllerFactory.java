package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Unlike the sibling factories, this one holds no module and no providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideRegistrationViewPagerControllerFactory implements Factory<RegistrationViewPagerController> {
  @Override
  public RegistrationViewPagerController get() {
    // No module instance is available here, so this always fails with a NullPointerException
    Objects.requireNonNull(null);
    throw null;
  }
}
