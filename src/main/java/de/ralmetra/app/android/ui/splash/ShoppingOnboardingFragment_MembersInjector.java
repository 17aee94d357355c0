package de.ralmetra.app.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No qualifiers are listed, so ShoppingOnboardingFragment's injected members use unqualified
 * bindings.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ShoppingOnboardingFragment_MembersInjector implements MembersInjector<ShoppingOnboardingFragment> {
  @Override
  public void injectMembers(ShoppingOnboardingFragment instance) {
    throw null;
  }
}
