/*
 * Dagger MembersInjector that fills LotteryStatusContentView's five @Inject fields: Picasso, the
 * display model mapper, the coupon manager, the system time provider and the Coil image loader. It
 * keeps one Provider per field, given through the constructor or create. On each injectMembers
 * call it fetches a value from each provider and writes it into the public field through a static
 * helper. The helpers can also set single fields directly.
 */
package de.ralmetra.app.android.ui.lottery.status;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModelMapper;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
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
public final class LotteryStatusContentView_MembersInjector implements MembersInjector<LotteryStatusContentView> {
  // Providers are kept instead of values, so each injection fetches fresh results; whether those
  // are new instances depends on each binding's scope.
  private final Provider<Picasso> picassoProvider;

  private final Provider<LotteryStatusItemDisplayModelMapper> displayModelMapperProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<SystemTimeProvider> timeProviderProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public LotteryStatusContentView_MembersInjector(Provider<Picasso> picassoProvider, Provider<LotteryStatusItemDisplayModelMapper> displayModelMapperProvider, Provider<CouponManager> couponManagerProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.picassoProvider = picassoProvider;
    this.displayModelMapperProvider = displayModelMapperProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Fetches and assigns in a fixed order: picasso, displayModelMapper, couponManager,
  // timeProvider, imageLoader. A provider that throws leaves the fields after it unset.
  @Override
  public void injectMembers(LotteryStatusContentView instance) {
    injectPicasso(instance, picassoProvider.get());
    injectDisplayModelMapper(instance, displayModelMapperProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Static factory equivalent to the constructor; argument order must match the provider order
  // used there.
  public static MembersInjector<LotteryStatusContentView> create(Provider<Picasso> picassoProvider, Provider<LotteryStatusItemDisplayModelMapper> displayModelMapperProvider, Provider<CouponManager> couponManagerProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new LotteryStatusContentView_MembersInjector(picassoProvider, displayModelMapperProvider, couponManagerProvider, timeProviderProvider, imageLoaderProvider);
  }

  // Each helper writes straight to the public field named in its InjectedFieldSignature, so
  // renaming a field requires changing the matching helper.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView.picasso")
  public static void injectPicasso(LotteryStatusContentView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView.displayModelMapper")
  public static void injectDisplayModelMapper(LotteryStatusContentView instance, LotteryStatusItemDisplayModelMapper displayModelMapper) {
    instance.displayModelMapper = displayModelMapper;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView.couponManager")
  public static void injectCouponManager(LotteryStatusContentView instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView.timeProvider")
  public static void injectTimeProvider(LotteryStatusContentView instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView.imageLoader")
  public static void injectImageLoader(LotteryStatusContentView instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
