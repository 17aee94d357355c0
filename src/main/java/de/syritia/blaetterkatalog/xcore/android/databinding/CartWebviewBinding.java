/*
 * Wraps the cart_webview layout. inflate builds the view tree and hands it to bind, which looks up
 * the background layout, the progress bar and the web view by ID and stores them, with the
 * RelativeLayout root, in final fields. Callers reach the views through these fields and getRoot,
 * and a missing view stops construction with an exception naming its ID.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class CartWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartBackground;

  @NonNull
  public final ProgressBar cartProgress;

  @NonNull
  public final WebView cartWebView;

  private CartWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartBackground, @NonNull ProgressBar cartProgress,
      @NonNull WebView cartWebView) {
    this.rootView = rootView;
    this.cartBackground = cartBackground;
    this.cartProgress = cartProgress;
    this.cartWebView = cartWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartWebviewBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cart_background;
      RelativeLayout cartBackground = ViewBindings.findChildViewById(rootView, id);
      if (cartBackground == null) {
        break missingId;
      }

      id = R.id.cart_progress;
      ProgressBar cartProgress = ViewBindings.findChildViewById(rootView, id);
      if (cartProgress == null) {
        break missingId;
      }

      id = R.id.cart_web_view;
      WebView cartWebView = ViewBindings.findChildViewById(rootView, id);
      if (cartWebView == null) {
        break missingId;
      }

      return new CartWebviewBinding((RelativeLayout) rootView, cartBackground, cartProgress,
          cartWebView);
    }
    // For example, if cart_web_view is absent, id still equals R.id.cart_web_view and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
