package de.ralmetra.app.android.ui.dorrilia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaViewModel_MembersInjector implements MembersInjector<DorriLiaViewModel> {
    /**
     * Sets imageLoader on the view model after construction, apart from the constructor
     * dependencies.
     */
    public static void injectImageLoader(DorriLiaViewModel dorriLiaViewModel, ImageLoaderWithCoil imageLoaderWithCoil) {
        dorriLiaViewModel.imageLoader = imageLoaderWithCoil;
    }
}
