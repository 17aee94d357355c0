package de.ralmetra.app.android.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * This injector declares no fields or methods to inject into MoreFragment.
 */
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
}
