package de.ralmetra.app.android.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * This injector declares no fields or methods to inject into MorePresenter.
 */
@DaggerGenerated
public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
}
