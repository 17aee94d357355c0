/*
 * Gives typed access to the views of the privacy policy change screen, including a nested
 * LoadingViewDefaultBinding for its included loading layout. Both inflate overloads inflate the
 * layout and pass the result to bind. bind resolves ten children by ID in a fixed order, from
 * scroll_view to loading_layout, and builds the binding around the root cast to RelativeLayout.
 * The first ID not found ends bind with a NullPointerException that names it, so a partly filled
 * binding is never returned.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class PrivacyPolicyChangeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button fallbackLinkButton;

  /**
   * Built by LoadingViewDefaultBinding.bind from the view with ID loading_layout, so the loading
   * layout's own children are reached through this nested binding.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView scrollButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind. The parameter order here is not the lookup order
   * in bind, so a new view needs a matching slot in both places.
   */
  private PrivacyPolicyChangeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull Button continueButton,
      @NonNull Button declineButton,
      @NonNull Button fallbackLinkButton,
      @NonNull LoadingViewDefaultBinding loadingLayout,
      @NonNull FrameLayout overlayContainer,
      @NonNull ImageView scrollButton,
      @NonNull ScrollView scrollView,
      @NonNull TextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
    this.declineButton = declineButton;
    this.fallbackLinkButton = fallbackLinkButton;
    this.loadingLayout = loadingLayout;
    this.overlayContainer = overlayContainer;
    this.scrollButton = scrollButton;
    this.scrollView = scrollView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * view is not added anywhere.
   */
  @NonNull
  public static PrivacyPolicyChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still lets the inflater build fitting layout params for it.
    View root = inflater.inflate(R.layout.privacy_policy_change_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException. Attaching happens before bind, so if bind throws, the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyChangeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just searched, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.fallback_link_button;
      Button fallbackLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (fallbackLinkButton == null) {
        break missingId;
      }

      id = R.id.scroll_button;
      ImageView scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The include is found as a plain View and converted afterwards. If
      // LoadingViewDefaultBinding.bind throws for it, that exception leaves this method instead of
      // the missing-ID exception below.
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_loadingLayout = LoadingViewDefaultBinding.bind(loadingLayout);

      // The root is cast to RelativeLayout here, which throws ClassCastException for any other
      // root type.
      return new PrivacyPolicyChangeActivityBinding((RelativeLayout) rootView, buttonContainer, continueButton, declineButton, fallbackLinkButton, binding_loadingLayout, overlayContainer, scrollButton, scrollView, title, webView);
    }
    // Example: if continue_button exists but decline_button does not, the checks stop with id
    // equal to R.id.decline_button, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
