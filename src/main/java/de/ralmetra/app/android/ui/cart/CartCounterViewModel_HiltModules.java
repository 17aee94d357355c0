package de.ralmetra.app.android.ui.cart;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for CartCounterViewModel. Both are empty here.
 */
@OriginatingElement
public final class CartCounterViewModel_HiltModules {

    @InstallIn
    @Module
    public static abstract class BindsModule {
    }

    @InstallIn
    @Module
    public static final class KeyModule {
    }
}
