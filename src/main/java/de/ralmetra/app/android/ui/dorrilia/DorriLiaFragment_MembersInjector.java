package de.ralmetra.app.android.ui.dorrilia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaFragment_MembersInjector implements MembersInjector<DorriLiaFragment> {
    /**
     * Assigns the fragment's imageLoader field directly. The field must be reachable from this
     * package.
     */
    public static void injectImageLoader(DorriLiaFragment dorriLiaFragment, ImageLoaderWithCoil imageLoaderWithCoil) {
        dorriLiaFragment.imageLoader = imageLoaderWithCoil;
    }
}
