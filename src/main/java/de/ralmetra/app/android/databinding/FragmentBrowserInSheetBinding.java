/*
 * Binds fragment_browser_in_sheet to its WebView and the web_view_title and web_view_url text
 * views, all held under a FrameLayout root. inflate builds the tree, and bind resolves the three
 * children by id, throwing if any is missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentBrowserInSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webViewTitle;

  @NonNull
  public final TextView webViewUrl;

  /**
   * Only bind reaches this constructor, passing the inflated root and the three views it found.
   */
  private FragmentBrowserInSheetBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView,
      @NonNull TextView webViewTitle,
      @NonNull TextView webViewUrl) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewTitle = webViewTitle;
    this.webViewUrl = webViewUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserInSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserInSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; addView below does it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browser_in_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserInSheetBinding bind(@NonNull View rootView) {
    int id;
    // web_view is checked first, then web_view_title and web_view_url; whichever is absent first
    // decides the id named in the exception.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_title;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      id = R.id.web_view_url;
      TextView webViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewUrl == null) {
        break missingId;
      }

      return new FragmentBrowserInSheetBinding((FrameLayout) rootView, webView, webViewTitle, webViewUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the NullPointerException names the missing
    // view instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
