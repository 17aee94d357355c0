package de.ralmetra.app.android.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  @Override
  public void injectMembers(MoreFragment instance) {
    throw null;
  }

  /**
   * Takes no provider argument: the field is always set to the shared SystemTimeProvider instance.
   */
  public static void injectTimeProvider(MoreFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  /**
   * Writes the field directly, so the fragment's tracking and world fields cannot be private.
   */
  public static void injectTracking(MoreFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectWorld(MoreFragment instance, World world) {
    instance.world = world;
  }
}
