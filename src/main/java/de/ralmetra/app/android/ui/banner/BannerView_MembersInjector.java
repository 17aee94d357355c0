package de.ralmetra.app.android.ui.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
}
