package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaTiersFragment_MembersInjector implements MembersInjector<DorriLiaTiersFragment> {
    /**
     * Assigns the field directly, so imageLoader must stay non-private.
     */
    public static void injectImageLoader(DorriLiaTiersFragment instance,
            ImageLoaderWithCoil imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
