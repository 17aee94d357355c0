package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for FeedbackController, marked as generated code.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackController_Factory implements Factory<FeedbackController> {
    @Override
    public final FeedbackController get() {
        throw null;
    }
}
