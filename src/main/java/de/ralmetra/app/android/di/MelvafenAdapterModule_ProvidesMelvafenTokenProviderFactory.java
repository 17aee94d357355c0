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
public final class MelvafenAdapterModule_ProvidesMelvafenTokenProviderFactory implements Factory<de.ralmetra.melvafen.MelvafenTokenProvider> {
  private final de.ralmetra.app.android.di.MelvafenAdapterModule module;

  private final Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiProvider;

  private final Provider<de.ralmetra.app.android.business.account.AccountInfo> accountInfoProvider;

  private MelvafenAdapterModule_ProvidesMelvafenTokenProviderFactory(de.ralmetra.app.android.di.MelvafenAdapterModule module, Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiProvider, Provider<de.ralmetra.app.android.business.account.AccountInfo> accountInfoProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public de.ralmetra.melvafen.MelvafenTokenProvider get() {
    return providesMelvafenTokenProvider(module, accountApiProvider.get(), accountInfoProvider.get());
  }

  public static MelvafenAdapterModule_ProvidesMelvafenTokenProviderFactory create(de.ralmetra.app.android.di.MelvafenAdapterModule module, Provider<de.ralmetra.app.web.account.api.AccountApiV2> accountApiProvider, Provider<de.ralmetra.app.android.business.account.AccountInfo> accountInfoProvider) {
    return new MelvafenAdapterModule_ProvidesMelvafenTokenProviderFactory(module, accountApiProvider, accountInfoProvider);
  }

  public static de.ralmetra.melvafen.MelvafenTokenProvider providesMelvafenTokenProvider(de.ralmetra.app.android.di.MelvafenAdapterModule instance, de.ralmetra.app.web.account.api.AccountApiV2 accountApi, de.ralmetra.app.android.business.account.AccountInfo accountInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providesMelvafenTokenProvider(accountApi, accountInfo));
  }
}
