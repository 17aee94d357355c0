package de.ralmetra.app.android.promotion.appclusive;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AppclusiveView_MembersInjector implements MembersInjector<AppclusiveView> {

    /**
     * Assigns the field directly, so AppclusiveView.picasso must stay non-private and keep this
     * name.
     */
    @InjectedFieldSignature("de.ralmetra.app.android.promotion.appclusive.AppclusiveView.picasso")
    public static void injectPicasso(final AppclusiveView instance, final Picasso picasso) {
        instance.picasso = picasso;
    }

}
