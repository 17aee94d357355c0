package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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

  private WebserviceModule_GsonFactory(de.ralmetra.app.android.di.WebserviceModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return gson(module);
  }

  public static WebserviceModule_GsonFactory create(de.ralmetra.app.android.di.WebserviceModule module) {
    return new WebserviceModule_GsonFactory(module);
  }

  public static com.google.gson.Gson gson(de.ralmetra.app.android.di.WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
