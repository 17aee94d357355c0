/*
 * MembersInjector for ScanAndGoDeeplink that sets no fields and has only the default constructor,
 * with no create method.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScanAndGoDeeplink_MembersInjector implements MembersInjector<ScanAndGoDeeplink> {

  @Override
  public void injectMembers(ScanAndGoDeeplink instance) {
  }

}
