package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import de.ralmetra.app.android.ui.banner.BannerViewController;
import de.ralmetra.app.android.ui.banner.BannerViewController_Factory;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BannerViewControllerFactory_Impl implements BannerViewControllerFactory {
  private final BannerViewController_Factory delegateFactory;

  BannerViewControllerFactory_Impl(BannerViewController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BannerViewController create(Iterable<?> bannerItems) {
    return delegateFactory.get(bannerItems);
  }

  public static Provider<BannerViewControllerFactory> create(BannerViewController_Factory delegateFactory) {
    return InstanceFactory.create(new BannerViewControllerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BannerViewControllerFactory> createFactoryProvider(BannerViewController_Factory delegateFactory) {
    return InstanceFactory.create(new BannerViewControllerFactory_Impl(delegateFactory));
  }
}
