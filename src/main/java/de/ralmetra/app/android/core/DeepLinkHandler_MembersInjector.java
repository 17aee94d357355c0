/*
 * Dagger members injector for DeepLinkHandler; its injectMembers body is empty and sets nothing.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeepLinkHandler_MembersInjector implements MembersInjector<DeepLinkHandler> {
  @Override
  public void injectMembers(DeepLinkHandler instance) {
  }
}
