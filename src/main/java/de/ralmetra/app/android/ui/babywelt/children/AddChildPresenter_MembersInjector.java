package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no members to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddChildPresenter_MembersInjector implements MembersInjector<AddChildPresenter> {
}
