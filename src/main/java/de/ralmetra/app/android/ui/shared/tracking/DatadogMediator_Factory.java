package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: one DatadogMediator lives as long as the component and is handed to every
 * consumer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DatadogMediator_Factory implements Factory<DatadogMediator> {
  @Override
  public DatadogMediator get() {
    throw null;
  }
}
