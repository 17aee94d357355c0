package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.babywelt.registration.AddressView;
import de.ralmetra.app.android.ui.babywelt.registration.NewsletterAcceptView;
import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * Only the RelativeLayout root is exposed as a field. Child views are reached through getRoot.
 */
public final class FragmentBabyworldRegistrationAddressBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * The first argument becomes root and is what getRoot returns.
     */
    public FragmentBabyworldRegistrationAddressBinding(RelativeLayout relativeLayout, AddressView addressView, TextView textView, LoadingView loadingView, NewsletterAcceptView newsletterAcceptView, Button button, ScrollView scrollView, BabyworldRegistrationChildFragmentToolbarBinding babyworldRegistrationChildFragmentToolbarBinding) {
        this.root = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
