package de.ralmetra.app.android.ui.landingpage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for LandingPageFragment; this class declares no methods.
 */
@DaggerGenerated
@QualifierMetadata
public final class LandingPageFragment_MembersInjector implements MembersInjector<LandingPageFragment> {
}
