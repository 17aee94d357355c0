package de.ralmetra.app.android.helpoverlay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.KeyValueRepository;

@DaggerGenerated
public final class HelpOverlayActivity_MembersInjector implements MembersInjector<HelpOverlayActivity> {
  /**
   * Dagger assigns the field directly, so keyValueRepository must not be private in
   * HelpOverlayActivity.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.helpoverlay.HelpOverlayActivity.keyValueRepository")
  public static void injectKeyValueRepository(HelpOverlayActivity instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }
}
