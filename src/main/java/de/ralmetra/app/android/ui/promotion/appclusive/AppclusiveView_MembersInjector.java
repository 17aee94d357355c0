package de.ralmetra.app.android.ui.promotion.appclusive;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AppclusiveView_MembersInjector implements MembersInjector<AppclusiveView> {
}
