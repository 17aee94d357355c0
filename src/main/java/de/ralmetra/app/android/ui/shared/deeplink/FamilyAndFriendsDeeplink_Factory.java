package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyAndFriendsDeeplink_Factory implements Factory<FamilyAndFriendsDeeplink> {
  @Override
  public final FamilyAndFriendsDeeplink get() {
    throw null;
  }
}
