package de.ralmetra.app.android.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Generated injector with no members of its own.
 */
@DaggerGenerated
public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
}
