/*
 * Dagger members injector for BirthdayUploader; its injectMembers body is empty and sets nothing.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BirthdayUploader_MembersInjector implements MembersInjector<BirthdayUploader> {
  @Override
  public void injectMembers(BirthdayUploader instance) {
  }
}
