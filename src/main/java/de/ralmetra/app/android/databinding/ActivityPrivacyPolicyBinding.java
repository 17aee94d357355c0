/*
 * Holds typed references to the ten child views of activity_privacy_policy: three buttons and
 * their container, title and description texts, a loading view, a scroll hint, the nested scroll
 * view and a web view. The inflate overloads inflate that layout and pass its FrameLayout root to
 * bind, which checks each id in alphabetical field order and returns a holder only when all ten
 * are found. A missing id ends in a NullPointerException carrying that id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView legalsDescription;

  @NonNull
  public final TextView legalsTitle;

  @NonNull
  public final LoadingView loadingView;

  /**
   * scrollHint is kept as a plain View, so binding checks only its id, not its type.
   */
  @NonNull
  public final View scrollHint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptButton,
      @NonNull FrameLayout buttonContainer,
      @NonNull Button continueButton,
      @NonNull Button declineButton,
      @NonNull TextView legalsDescription,
      @NonNull TextView legalsTitle,
      @NonNull LoadingView loadingView,
      @NonNull View scrollHint,
      @NonNull NestedScrollView scrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
    this.declineButton = declineButton;
    this.legalsDescription = legalsDescription;
    this.legalsTitle = legalsTitle;
    this.loadingView = loadingView;
    this.scrollHint = scrollHint;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step and only
    // when asked, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves id set to that id; with decline_button and
    // web_view both missing, the checks stop at decline_button and the rest are never looked up.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.legals_description;
      TextView legalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (legalsDescription == null) {
        break missingId;
      }

      id = R.id.legals_title;
      TextView legalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalsTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll_hint;
      View scrollHint = ViewBindings.findChildViewById(rootView, id);
      if (scrollHint == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; three Buttons and two
      // TextViews share a type, so a swap would still compile but bind the wrong views.
      return new ActivityPrivacyPolicyBinding((FrameLayout) rootView, acceptButton, buttonContainer, continueButton, declineButton, legalsDescription, legalsTitle, loadingView, scrollHint, scrollView, webView);
    }
    // Only reached through a break, so id is never left at a found view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
