/*
 * Asks dagger.android, through ContributesAndroidInjector, to generate a subcomponent and injector
 * factory for CartFragment.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart.internal.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;

@Module
public abstract class CartUiModule {
    @ContributesAndroidInjector
    public abstract CartFragment contributeCartFragment();
}
