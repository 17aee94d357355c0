package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class BlaetterkatalogFragment_MembersInjector implements MembersInjector<BlaetterkatalogFragment> {
    /**
     * Writes the field directly, so BlaetterkatalogFragment.tracking must stay accessible from
     * this package.
     */
    public static void injectTracking(BlaetterkatalogFragment instance, Tracking tracking) {
        instance.tracking = tracking;
    }
}
