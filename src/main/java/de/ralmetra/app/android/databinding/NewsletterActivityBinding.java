/*
 * Binds newsletter_activity, a LinearLayout screen. It holds a toolbar include; a form with a
 * description, five RalmetraSwitch toggles and a more-information text; a pending include; a
 * status layout; and loading and placeholder includes. The inflate overloads build the tree and
 * route it through bind. bind looks up each required child in layout order, wraps includes in
 * their own bindings at once, and throws a NullPointerException naming the first missing ID. Every
 * child is exposed as a final field, and the root through getRoot.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraSwitch;

public final class NewsletterActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formView;

  /**
   * Nested binding for the loading include, built by LoadingViewDefaultBinding.bind.
   */
  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final RalmetraSwitch newsletterBabywelt;

  @NonNull
  public final RalmetraSwitch newsletterBeauty;

  @NonNull
  public final TextView newsletterDescription;

  @NonNull
  public final RalmetraSwitch newsletterFamily;

  @NonNull
  public final RalmetraSwitch newsletterOffers;

  @NonNull
  public final RalmetraSwitch newsletterPhoto;

  /**
   * Wraps the pending include; its own bind decides which children it requires.
   */
  @NonNull
  public final NewsletterPendingBinding pendingLayout;

  @NonNull
  public final PlaceholderViewBinding placeholder;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which has found every argument first. After
   * rootView the parameters are in alphabetical order, not lookup order, so bind must place each
   * one by position.
   */
  private NewsletterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formView,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull TextView moreInformation,
      @NonNull RalmetraSwitch newsletterBabywelt,
      @NonNull RalmetraSwitch newsletterBeauty,
      @NonNull TextView newsletterDescription,
      @NonNull RalmetraSwitch newsletterFamily,
      @NonNull RalmetraSwitch newsletterOffers,
      @NonNull RalmetraSwitch newsletterPhoto,
      @NonNull NewsletterPendingBinding pendingLayout,
      @NonNull PlaceholderViewBinding placeholder,
      @NonNull LinearLayout statusLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.formView = formView;
    this.loading = loading;
    this.moreInformation = moreInformation;
    this.newsletterBabywelt = newsletterBabywelt;
    this.newsletterBeauty = newsletterBeauty;
    this.newsletterDescription = newsletterDescription;
    this.newsletterFamily = newsletterFamily;
    this.newsletterOffers = newsletterOffers;
    this.newsletterPhoto = newsletterPhoto;
    this.pendingLayout = pendingLayout;
    this.placeholder = placeholder;
    this.statusLayout = statusLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added with addView afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.newsletter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each target before its lookup, so a break exits with the missing view's ID for
    // the message below.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound first; if it lacks its own required views,
      // ToolbarBinding.bind throws before any form field is checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.form_view;
      LinearLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.newsletter_description;
      TextView newsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDescription == null) {
        break missingId;
      }

      // The five switches are each required; a layout missing any one of them fails binding even
      // if the others are present.
      id = R.id.newsletter_offers;
      RalmetraSwitch newsletterOffers = ViewBindings.findChildViewById(rootView, id);
      if (newsletterOffers == null) {
        break missingId;
      }

      id = R.id.newsletter_family;
      RalmetraSwitch newsletterFamily = ViewBindings.findChildViewById(rootView, id);
      if (newsletterFamily == null) {
        break missingId;
      }

      id = R.id.newsletter_beauty;
      RalmetraSwitch newsletterBeauty = ViewBindings.findChildViewById(rootView, id);
      if (newsletterBeauty == null) {
        break missingId;
      }

      id = R.id.newsletter_photo;
      RalmetraSwitch newsletterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (newsletterPhoto == null) {
        break missingId;
      }

      id = R.id.newsletter_babywelt;
      RalmetraSwitch newsletterBabywelt = ViewBindings.findChildViewById(rootView, id);
      if (newsletterBabywelt == null) {
        break missingId;
      }

      id = R.id.more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      View pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }
      // The pending, loading and placeholder includes each get a nested binding as soon as they
      // are found, so faults inside them surface in that order.
      NewsletterPendingBinding binding_pendingLayout = NewsletterPendingBinding.bind(pendingLayout);

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_loading = LoadingViewDefaultBinding.bind(loading);

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      PlaceholderViewBinding binding_placeholder = PlaceholderViewBinding.bind(placeholder);

      // Arguments follow the constructor's alphabetical order, not the lookup order above; the
      // root must be a LinearLayout or the cast throws.
      return new NewsletterActivityBinding((LinearLayout) rootView, formView, binding_loading, moreInformation, newsletterBabywelt, newsletterBeauty, newsletterDescription, newsletterFamily, newsletterOffers, newsletterPhoto, binding_pendingLayout, binding_placeholder, statusLayout, binding_toolbarLayout);
    }
    // getResourceName yields the full package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
