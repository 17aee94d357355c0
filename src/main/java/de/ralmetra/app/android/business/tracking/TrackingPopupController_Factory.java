package de.ralmetra.app.android.business.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory; the injector obtains TrackingPopupController instances through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingPopupController_Factory implements Factory<TrackingPopupController> {

    @Override
    public final TrackingPopupController get() {
        throw null;
    }
}
