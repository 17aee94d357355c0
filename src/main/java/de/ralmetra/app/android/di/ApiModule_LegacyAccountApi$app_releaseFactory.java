package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApiModule_LegacyAccountApi$app_releaseFactory implements Factory<de.ralmetra.app.web.rx2.LegacyAccountApi> {
  private final Provider<de.ralmetra.app.web.account.api.AccountApi> accountApiProvider;

  private final Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiV2Provider;

  private ApiModule_LegacyAccountApi$app_releaseFactory(Provider<de.ralmetra.app.web.account.api.AccountApi> accountApiProvider, Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiV2Provider) {
    this.accountApiProvider = accountApiProvider;
    this.accountApiV2Provider = accountApiV2Provider;
  }

  @Override
  public de.ralmetra.app.web.rx2.LegacyAccountApi get() {
    return legacyAccountApi$app_release(accountApiProvider.get(), accountApiV2Provider.get());
  }

  public static ApiModule_LegacyAccountApi$app_releaseFactory create(Provider<de.ralmetra.app.web.account.api.AccountApi> accountApiProvider, Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiV2Provider) {
    return new ApiModule_LegacyAccountApi$app_releaseFactory(accountApiProvider, accountApiV2Provider);
  }

  public static de.ralmetra.app.web.rx2.LegacyAccountApi legacyAccountApi$app_release(de.ralmetra.app.web.account.api.AccountApi accountApi, de.ralmetra.app.web.account.api.AccountApiV2 accountApiV2) {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.android.di.ApiModule.INSTANCE.legacyAccountApi$app_release(accountApi, accountApiV2));
  }
}
