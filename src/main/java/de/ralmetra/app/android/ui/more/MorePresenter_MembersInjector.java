package de.ralmetra.app.android.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods, so this injector sets no fields on MorePresenter.
 */
@QualifierMetadata
@DaggerGenerated
public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
}
