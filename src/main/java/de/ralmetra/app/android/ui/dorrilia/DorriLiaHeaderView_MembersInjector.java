package de.ralmetra.app.android.ui.dorrilia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaHeaderView_MembersInjector implements MembersInjector<DorriLiaHeaderView> {
    /**
     * Writes imageLoaderWithCoil straight into the header view's field, with no null check.
     */
    public static void injectImageLoader(DorriLiaHeaderView dorriLiaHeaderView, ImageLoaderWithCoil imageLoaderWithCoil) {
        dorriLiaHeaderView.imageLoaderWithCoil = imageLoaderWithCoil;
    }
}
