package de.ralmetra.app.android.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods for HomepageFragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
}
