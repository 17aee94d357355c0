/*
 * Binds fragment_babyworld_registration_address, a RelativeLayout root holding an AddressView, a
 * LoadingView, a ScrollView, a NewsletterAcceptView, a button, a text view and an included toolbar
 * layout. The inflate overloads inflate the layout detached, attach it if asked and call bind.
 * bind checks seven IDs in order and binds the included toolbar through its own binding class. The
 * constructor then fills four more fields by searching the root under other IDs. So the toolbar,
 * legal-notes text, newsletter switch and register button fields come from that second lookup, not
 * from the views bind verified.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.registration.AddressView;
import de.ralmetra.app.android.ui.babywelt.registration.NewsletterAcceptView;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class FragmentBabyworldRegistrationAddressBinding implements ViewBinding {

  @NonNull
  public final BabyworldRegistrationChildFragmentToolbarBinding childFragmentToolbar;

  @NonNull
  public final TextView tvLegalNotes;

  @NonNull
  public final NewsletterAcceptView switchNewsletter;

  @NonNull
  public final Button registerButton;
    public final RelativeLayout root;

    @NonNull
    public final AddressView addressView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ScrollView scrollView;

    public FragmentBabyworldRegistrationAddressBinding(RelativeLayout relativeLayout, AddressView addressView, TextView textView, LoadingView loadingView, NewsletterAcceptView newsletterAcceptView, Button button, ScrollView scrollView, BabyworldRegistrationChildFragmentToolbarBinding babyworldRegistrationChildFragmentToolbarBinding) {
    // Runs a second lookup for the toolbar under child_fragment_toolbar and binds whatever it
    // finds. The toolbar binding passed in as the last argument is not the one stored here.
    this.childFragmentToolbar = BabyworldRegistrationChildFragmentToolbarBinding.bind(ViewBindings.findChildViewById(relativeLayout, R.id.child_fragment_toolbar));
    this.tvLegalNotes = ViewBindings.findChildViewById(relativeLayout, R.id.tv_legal_notes);
    this.switchNewsletter = ViewBindings.findChildViewById(relativeLayout, R.id.switch_newsletter);
    this.registerButton = ViewBindings.findChildViewById(relativeLayout, R.id.register_button);
        // Only these three view fields and root come from the arguments that bind verified.
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.addressView = addressView;
        this.root = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentBabyworldRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBabyworldRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent, which bind
        // needs. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_babyworld_registration_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBabyworldRegistrationAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a check fails the break leaves id at the failed ID,
        // and the code after the block reports it by resource name. A missing loading_view, for
        // instance, stops the search before newsletter_accept_view is tried.
        missingId: {
            id = R.id.address_view;
            AddressView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.newsletter_accept_view;
            NewsletterAcceptView newsletterAcceptView = ViewBindings.findChildViewById(rootView, id);
            if (newsletterAcceptView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The included toolbar is found as a plain View and only then wrapped by its own
            // binding's bind. Its inner views are therefore resolved by that class, and only after
            // the six checks above have passed.
            id = R.id.babyworld_registration_child_fragment_toolbar_binding;
            View babyworldRegistrationChildFragmentToolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (babyworldRegistrationChildFragmentToolbarBinding == null) {
                break missingId;
            }
            BabyworldRegistrationChildFragmentToolbarBinding binding_babyworldRegistrationChildFragmentToolbarBinding = BabyworldRegistrationChildFragmentToolbarBinding.bind(babyworldRegistrationChildFragmentToolbarBinding);

            return new FragmentBabyworldRegistrationAddressBinding((RelativeLayout) rootView, addressView, textView, loadingView, newsletterAcceptView, button, scrollView, binding_babyworldRegistrationChildFragmentToolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is the fixed prefix followed by the failed ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
