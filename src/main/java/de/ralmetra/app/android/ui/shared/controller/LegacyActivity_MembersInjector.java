package de.ralmetra.app.android.ui.shared.controller;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegacyActivity_MembersInjector implements MembersInjector<LegacyActivity> {
    public LegacyActivity_MembersInjector() {
    }
}
