package de.ralmetra.app.android.ui.purchases;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class ReceiptPdfFragment_MembersInjector implements MembersInjector<ReceiptPdfFragment> {
  /**
   * Always assigns SystemTimeProvider.INSTANCE and takes no provider argument, so this injector
   * cannot swap the time source.
   */
  public static void injectTimeProvider(ReceiptPdfFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  /**
   * The dispatcher passed in is stored as ioDispatcher without further checks.
   */
  public static void injectDispatcher(ReceiptPdfFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
