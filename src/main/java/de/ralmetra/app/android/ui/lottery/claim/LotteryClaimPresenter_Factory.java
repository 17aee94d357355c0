/*
 * Creates LotteryClaimPresenter instances for the dependency graph from seven providers, one for
 * each constructor parameter. get takes a value from every provider and passes them to
 * newInstance, which calls the constructor in the same parameter order. create is the static way
 * to build the factory itself.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.content.Context;
import com.squareup.picasso.Picasso;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.CouponFactory;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LotteryClaimPresenter_Factory implements Factory<LotteryClaimPresenter> {
  // One provider for each constructor parameter, kept in the order the constructor takes them.
  private final Provider<Context> contextProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public LotteryClaimPresenter_Factory(Provider<Context> contextProvider, Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<Picasso> picassoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CouponFactory> couponFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.picassoProvider = picassoProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.couponFactoryProvider = couponFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LotteryClaimPresenter get() {
    return newInstance(contextProvider.get(), couponManagerProvider.get(), lotteryManagerProvider.get(), picassoProvider.get(), couponDisplayModelFactoryProvider.get(), couponFactoryProvider.get(), imageLoaderProvider.get());
  }

  // Static equivalent of the constructor.
  public static LotteryClaimPresenter_Factory create(Provider<Context> contextProvider, Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<Picasso> picassoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CouponFactory> couponFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new LotteryClaimPresenter_Factory(contextProvider, couponManagerProvider, lotteryManagerProvider, picassoProvider, couponDisplayModelFactoryProvider, couponFactoryProvider, imageLoaderProvider);
  }

  // Can be called without providers by code that already holds the values; the argument order must
  // match the constructor's.
  public static LotteryClaimPresenter newInstance(Context context, CouponManager couponManager, LotteryManager lotteryManager, Picasso picasso, CouponDisplayModelFactory couponDisplayModelFactory, CouponFactory couponFactory, ImageLoaderWithCoil imageLoader) {
    return new LotteryClaimPresenter(context, couponManager, lotteryManager, picasso, couponDisplayModelFactory, couponFactory, imageLoader);
  }
}
