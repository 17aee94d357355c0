/*
 * Sets the world, systemTimeProvider and imageLoader fields of a CouponListItemView from three
 * providers. injectMembers asks each provider once per call, in that order, and writes the result
 * through a static inject method that can also be called alone with a ready value. Because the
 * fields are assigned directly from this class, they must not be private.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CouponListItemView_MembersInjector implements MembersInjector<CouponListItemView> {
  private final Provider<World> worldProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public CouponListItemView_MembersInjector(Provider<World> worldProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.worldProvider = worldProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Each call asks every provider again, so an unscoped binding gives each injected view its own
  // object. If a provider throws, the fields set before it keep their new values.
  @Override
  public void injectMembers(CouponListItemView instance) {
    injectWorld(instance, worldProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<CouponListItemView> create(Provider<World> worldProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new CouponListItemView_MembersInjector(worldProvider, systemTimeProviderProvider, imageLoaderProvider);
  }

  // The annotation names the written field as class-qualified text, tying this method to
  // CouponListItemView.world.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponListItemView.world")
  public static void injectWorld(CouponListItemView instance, World world) {
    instance.world = world;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponListItemView.systemTimeProvider")
  public static void injectSystemTimeProvider(CouponListItemView instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
  // The same pattern applies here: a plain field assignment with no null check, so a null image
  // loader is stored as given.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponListItemView.imageLoader")
  public static void injectImageLoader(CouponListItemView instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
