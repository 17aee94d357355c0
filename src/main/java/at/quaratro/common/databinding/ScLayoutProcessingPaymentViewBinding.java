/*
 * Inflates the sc_layout_processing_payment_view layout into a required parent and binds against
 * that parent. The holder's root is the parent, and its two ProgressBar views and WebView are
 * found among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutProcessingPaymentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ProgressBar apLoadingPb;

  private ScLayoutProcessingPaymentViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull WebView paymentWebView, @NonNull ProgressBar apLoadingPb) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.paymentWebView = paymentWebView;
    this.apLoadingPb = apLoadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutProcessingPaymentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected by name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views. bind then scans parent's
    // children in order, so a view with one of these ids added earlier to parent would be found
    // first.
    inflater.inflate(R.layout.sc_layout_processing_payment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutProcessingPaymentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // progress_bar, payment_web_view and ap_loading_pb are checked in that order; the first
      // missing id ends the block and is named.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.payment_web_view;
      // A view with this id that is not a WebView throws ClassCastException at the assignment.
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.ap_loading_pb;
      ProgressBar apLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (apLoadingPb == null) {
        break missingId;
      }

      return new ScLayoutProcessingPaymentViewBinding(rootView, progressBar, paymentWebView, apLoadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
