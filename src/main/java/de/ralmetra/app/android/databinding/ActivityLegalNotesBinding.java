/*
 * Gives typed access to the headline, loading view, placeholder, toolbar and web view of
 * activity_legal_notes, whose root is a FrameLayout. The toolbar here is looked up and kept
 * directly as a RalmetraToolbar view rather than wrapped in a ToolbarBinding. bind builds the
 * holder only when all five ids are found, checking them in field order, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraToolbar;
import de.ralmetra.app.android.ui.shared.view.Placeholder;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class ActivityLegalNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final RalmetraToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityLegalNotesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headline,
      @NonNull LoadingView loadingView,
      @NonNull Placeholder placeholder,
      @NonNull RalmetraToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headline = headline;
    this.loadingView = loadingView;
    this.placeholder = placeholder;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes no parent and does not attach, so the root has no parent
    // layout parameters until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalNotesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw only on a
    // missing view and never after success.
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns its result typed as the declared local, so a view with this id
      // of another type fails with a ClassCastException at this assignment.
      RalmetraToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLegalNotesBinding((FrameLayout) rootView, headline, loadingView, placeholder, toolbar, webView);
    }
    // getResourceName yields a package:type/entry name, so a missing web view is reported as
    // ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
