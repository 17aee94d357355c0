package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.ralmetra.app.android.ui.babywelt.registration.AddressView;
import de.ralmetra.app.android.ui.babywelt.registration.NewsletterAcceptView;
import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * Holds the views of the registration address screen. They are looked up once in inflate and then
 * kept as final fields.
 */
public final class BabyworldRegistrationAddressActivityBinding implements ViewBinding {

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView policyLink;

  @NonNull
  public final NewsletterAcceptView newsletterView;

  @NonNull
  public final View actionBar;

  @NonNull
  public final View legalNotesLink;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final NewsletterAcceptView newsletterLayout;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NewsletterAcceptView newsletterAcceptView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BabyworldRegistrationChildActivityToolbarBinding toolbarLayout;

  private BabyworldRegistrationAddressActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AddressView addressView, @NonNull TextView infoText,
      @NonNull LoadingView loadingView, @NonNull NewsletterAcceptView newsletterAcceptView,
      @NonNull Button submitButton, @NonNull BabyworldRegistrationChildActivityToolbarBinding toolbarLayout) {
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    this.policyLink = ViewBindings.findChildViewById(rootView, R.id.policy_link);
    this.newsletterView = ViewBindings.findChildViewById(rootView, R.id.newsletter_view);
    this.actionBar = ViewBindings.findChildViewById(rootView, R.id.action_bar);
    this.legalNotesLink = ViewBindings.findChildViewById(rootView, R.id.legal_notes_link);
    this.progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    this.newsletterLayout = ViewBindings.findChildViewById(rootView, R.id.newsletter_layout);
    this.rootView = rootView;
    this.addressView = addressView;
    this.infoText = infoText;
    this.loadingView = loadingView;
    this.newsletterAcceptView = newsletterAcceptView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root's XML layout params are not applied. The root must be
    // a RelativeLayout for the cast in the return below.
    View rootView = inflater.inflate(2131558479, null, false);
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = 2131361945;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = 2131363064;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131363148;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363501;
      NewsletterAcceptView newsletterAcceptView = ViewBindings.findChildViewById(rootView, id);
      if (newsletterAcceptView == null) {
        break missingId;
      }

      id = 2131363759;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include gets its own binding. If that binding's bind finds no toolbar image,
      // it throws before this screen's binding is built.
      BabyworldRegistrationChildActivityToolbarBinding binding_toolbarLayout = BabyworldRegistrationChildActivityToolbarBinding.bind(toolbarLayout);

      return new BabyworldRegistrationAddressActivityBinding((RelativeLayout) rootView, addressView,
          infoText, loadingView, newsletterAcceptView, submitButton, binding_toolbarLayout);
    }
    // Only a break reaches this point, so id holds the first view that was not found.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
