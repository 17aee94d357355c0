/*
 * Hilt entry point installed in FragmentComponent; the base fragment casts its component to this
 * interface and calls inject to fill ShoppingOnboardingFragment's fields.
 */
package de.ralmetra.app.android.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ShoppingOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShoppingOnboardingFragment_GeneratedInjector {
  void inject(ShoppingOnboardingFragment shoppingOnboardingFragment);
}
