package de.ralmetra.app.android.ui.savings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * The static setters write fields directly, so those fields on SavingsFragment must stay
 * non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class SavingsFragment_MembersInjector implements MembersInjector<SavingsFragment> {
  public static void injectWorld(SavingsFragment instance, World world) {
    instance.world = world;
  }

  /**
   * Always sets the shared SystemTimeProvider.INSTANCE; no argument can override it.
   */
  public static void injectTimeProvider(SavingsFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectImageLoader(SavingsFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
