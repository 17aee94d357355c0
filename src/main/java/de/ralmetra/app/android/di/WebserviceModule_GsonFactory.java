package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class WebserviceModule_GsonFactory implements Factory<com.google.gson.Gson> {
  private final de.ralmetra.app.android.di.WebserviceModule module;

  private final Provider<de.ralmetra.app.business.factory.CouponFactory> couponFactoryProvider;

  private WebserviceModule_GsonFactory(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.business.factory.CouponFactory> couponFactoryProvider) {
    this.module = module;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public com.google.gson.Gson get() {
    return gson(module, couponFactoryProvider.get());
  }

  public static WebserviceModule_GsonFactory create(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.business.factory.CouponFactory> couponFactoryProvider) {
    return new WebserviceModule_GsonFactory(module, couponFactoryProvider);
  }

  public static com.google.gson.Gson gson(de.ralmetra.app.android.di.WebserviceModule instance, de.ralmetra.app.business.factory.CouponFactory couponFactory) {
    return Preconditions.checkNotNullFromProvides(instance.gson(couponFactory));
  }
}
