/*
 * Gives typed access to the add_2_cart_detail_dialog layout: a RelativeLayout root holding a
 * cancel button and a WebView. Each inflate call inflates the layout detached, attaches it to the
 * parent only when asked, and then calls bind. bind finds the button first and the WebView second.
 * The first view that is missing is named in the NullPointerException it throws.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class Add2CartDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add2CartDetailButtonCancel;

  @NonNull
  public final WebView add2CartDetailWebview;

  private Add2CartDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button add2CartDetailButtonCancel, @NonNull WebView add2CartDetailWebview) {
    this.rootView = rootView;
    this.add2CartDetailButtonCancel = add2CartDetailButtonCancel;
    this.add2CartDetailWebview = add2CartDetailWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Add2CartDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Add2CartDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the root returned is the dialog layout. The parent only
    // supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.add_2_cart_detail_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Add2CartDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the lookup that failed. For
    // example, if the button is found but the WebView is not, id holds the WebView's ID and the
    // message names it.
    missingId: {
      id = R.id.add_2_cart_detail_button_cancel;
      Button add2CartDetailButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (add2CartDetailButtonCancel == null) {
        break missingId;
      }

      id = R.id.add_2_cart_detail_webview;
      WebView add2CartDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (add2CartDetailWebview == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout root to be a
      // RelativeLayout.
      return new Add2CartDetailDialogBinding((RelativeLayout) rootView, add2CartDetailButtonCancel,
          add2CartDetailWebview);
    }
    // Only reached through a break, when id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
