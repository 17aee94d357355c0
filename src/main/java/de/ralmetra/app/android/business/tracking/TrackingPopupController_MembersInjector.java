package de.ralmetra.app.android.business.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no static inject methods, so no field is set from here.
 */
@DaggerGenerated
@QualifierMetadata
public final class TrackingPopupController_MembersInjector implements MembersInjector<TrackingPopupController> {
    /** The class has no injected members; nothing is set. */
    @Override
    public void injectMembers(TrackingPopupController instance) {
    }
}
