/*
 * Gives typed access to the additional_content_fragment layout, a RelativeLayout root holding one
 * WebView. inflate inflates the layout detached, attaches it only on request, and then calls bind.
 * bind requires the WebView and throws a NullPointerException naming its ID if it is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class AdditionalContentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView additionalContentWebview;

  private AdditionalContentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView additionalContentWebview) {
    this.rootView = rootView;
    this.additionalContentWebview = additionalContentWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Passing the parent only gives the root matching layout
    // parameters until the optional addView below.
    View root = inflater.inflate(R.layout.additional_content_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id on the WebView's ID.
      id = R.id.additional_content_webview;
      WebView additionalContentWebview = ViewBindings.findChildViewById(rootView, id);
      if (additionalContentWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AdditionalContentFragmentBinding((RelativeLayout) rootView,
          additionalContentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
