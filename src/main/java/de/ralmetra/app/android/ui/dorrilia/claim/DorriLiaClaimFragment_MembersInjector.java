/*
 * Sets the injected dependencies of a claim fragment, one static method per field, each assigning
 * its argument straight to that field of the given instance. The presenter arrives through two
 * methods that fill two separate fields, presenter and mPresenter, so setting one leaves the other
 * unchanged.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.lottery.ClearLottieCache;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaClaimFragment_MembersInjector {
    public static void injectPresenter(
            final DorriLiaClaimFragment injectInstance,
            DorriLiaClaimPresenter presenter
    ) {
        injectInstance.presenter = presenter;
    }

    public static void injectClearLottieCache(
            final DorriLiaClaimFragment injectInstance,
            ClearLottieCache clearLottieCache
    ) {
        injectInstance.clearLottieCache = clearLottieCache;
    }

    public static void injectImageLoaderWithCoil(final DorriLiaClaimFragment injectInstance, ImageLoaderWithCoil imageLoaderWithCoil) {
        injectInstance.imageLoaderWithCoil = imageLoaderWithCoil;
    }

    /**
     * Records the full name of the field this method fills.
     */
    @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment.mPresenter")
    public static void injectMPresenter(DorriLiaClaimFragment instance, DorriLiaClaimPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
