package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

/**
 * Static setters that assign CartFragment's injected fields. Each one assigns its value as given,
 * without a null check.
 */
@QualifierMetadata
@DaggerGenerated
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
    public static void injectNavigationController(CartFragment instance, MainNavigationController navigationController) {
        instance.navigationController = navigationController;
    }

    public static void injectImageLoader(CartFragment instance, ImageLoaderWithCoil imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Takes no parameter and always assigns the shared SystemTimeProvider.INSTANCE.
     */
    public static void injectTimeProvider(CartFragment instance) {
        instance.systemTimeProvider = SystemTimeProvider.INSTANCE;
    }

    public static void injectTracking(CartFragment instance, Tracking tracking) {
        instance.tracking = tracking;
    }
}
