/*
 * Sets the two injected fields of a ReceiptPdfFragment. injectMembers asks each provider for a
 * value and writes it straight into the fragment's field, the time provider first and then the I/O
 * dispatcher.
 */
package de.ralmetra.app.android.ui.purchases;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ReceiptPdfFragment.
 */
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReceiptPdfFragment_MembersInjector implements MembersInjector<ReceiptPdfFragment> {
  private final Provider<SystemTimeProvider> timeProviderProvider;
  // Supplies the dispatcher bound under the IoDispatcher qualifier, which both the qualifier
  // metadata and the annotation on injectIoDispatcher declare.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReceiptPdfFragment_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<ReceiptPdfFragment> create(Provider<SystemTimeProvider> timeProviderProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReceiptPdfFragment_MembersInjector(timeProviderProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(ReceiptPdfFragment instance) {
    // The providers are asked again on every call; whether that gives a shared or a new object
    // depends on the scope of the binding behind each one.
    injectTimeProvider(instance, timeProviderProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.purchases.ReceiptPdfFragment.timeProvider")
  public static void injectTimeProvider(ReceiptPdfFragment instance, SystemTimeProvider timeProvider) {
    // A direct field write, so timeProvider and ioDispatcher must not be private in
    // ReceiptPdfFragment.
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.purchases.ReceiptPdfFragment.ioDispatcher")
  @de.ralmetra.toolbox.di.IoDispatcher
  public static void injectIoDispatcher(ReceiptPdfFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
