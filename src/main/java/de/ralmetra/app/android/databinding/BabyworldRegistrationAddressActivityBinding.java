/*
 * Gives typed access to the views of the registration address layout, so callers need not look
 * them up again. inflate builds the view tree from the layout resource and passes the root to
 * bind. bind looks up each required child by id in a fixed order and wraps the two toolbar
 * children in nested toolbar bindings. It then hands everything to the private constructor. If a
 * lookup returns null, bind stops there and throws, naming the first missing id, so a caller gets
 * either a fully populated binding or an exception.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.registration.AddressView;
import de.ralmetra.app.android.ui.babywelt.registration.NewsletterAcceptView;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class BabyworldRegistrationAddressActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionBar;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View legalNotesLink;

  /**
   * loadingView and progressBar are both LoadingView instances found under different ids, and bind
   * requires both to exist.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * newsletterAcceptView, newsletterLayout and newsletterView are three separate
   * NewsletterAcceptView children, each looked up under its own id and each required.
   */
  @NonNull
  public final NewsletterAcceptView newsletterAcceptView;

  @NonNull
  public final NewsletterAcceptView newsletterLayout;

  @NonNull
  public final NewsletterAcceptView newsletterView;

  @NonNull
  public final TextView policyLink;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final Button submitButton;

  /**
   * Nested binding built from the child with id toolbar; its bind looks up back_button and
   * toolbar_image inside that child and throws if either is missing.
   */
  @NonNull
  public final BabyworldRegistrationChildActivityToolbarBinding toolbar;

  /**
   * Built the same way as toolbar but from the toolbar_layout child, so both ids must exist and
   * each child must contain its own back button and toolbar image.
   */
  @NonNull
  public final BabyworldRegistrationChildActivityToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored argument is non-null.
   */
  private BabyworldRegistrationAddressActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionBar,
      @NonNull AddressView addressView,
      @NonNull TextView infoText,
      @NonNull View legalNotesLink,
      @NonNull LoadingView loadingView,
      @NonNull NewsletterAcceptView newsletterAcceptView,
      @NonNull NewsletterAcceptView newsletterLayout,
      @NonNull NewsletterAcceptView newsletterView,
      @NonNull TextView policyLink,
      @NonNull LoadingView progressBar,
      @NonNull Button submitButton,
      @NonNull BabyworldRegistrationChildActivityToolbarBinding toolbar,
      @NonNull BabyworldRegistrationChildActivityToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressView = addressView;
    this.infoText = infoText;
    this.legalNotesLink = legalNotesLink;
    this.loadingView = loadingView;
    this.newsletterAcceptView = newsletterAcceptView;
    this.newsletterLayout = newsletterLayout;
    this.newsletterView = newsletterView;
    this.policyLink = policyLink;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and the caller must add
    // getRoot() to a container itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldRegistrationAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies the root's
    // layout params, and attaching happens below so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.babyworld_registration_address_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException; a null
      // parent is usable only with attachToParent false.
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflate raises the same missing-id exception when the
    // layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static BabyworldRegistrationAddressActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a complete
    // pass reaches the return.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.address_view;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.legal_notes_link;
      View legalNotesLink = ViewBindings.findChildViewById(rootView, id);
      if (legalNotesLink == null) {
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

      id = R.id.newsletter_layout;
      NewsletterAcceptView newsletterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsletterLayout == null) {
        break missingId;
      }

      id = R.id.newsletter_view;
      NewsletterAcceptView newsletterView = ViewBindings.findChildViewById(rootView, id);
      if (newsletterView == null) {
        break missingId;
      }

      id = R.id.policy_link;
      TextView policyLink = ViewBindings.findChildViewById(rootView, id);
      if (policyLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar here means a missing back_button or toolbar_image throws from the
      // nested bind, with that nested id in the message, before toolbar_layout is looked up.
      BabyworldRegistrationChildActivityToolbarBinding binding_toolbar = BabyworldRegistrationChildActivityToolbarBinding.bind(toolbar);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      BabyworldRegistrationChildActivityToolbarBinding binding_toolbarLayout = BabyworldRegistrationChildActivityToolbarBinding.bind(toolbarLayout);

      // The cast of rootView to RelativeLayout happens only after all lookups pass; a root of
      // another type then throws ClassCastException instead of the missing-id message.
      return new BabyworldRegistrationAddressActivityBinding((RelativeLayout) rootView, actionBar, addressView, infoText, legalNotesLink, loadingView, newsletterAcceptView, newsletterLayout, newsletterView, policyLink, progressBar, submitButton, binding_toolbar, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable name,
    // for example one ending in id/action_bar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
