/*
 * Binds a payment-processing view's web view and progress bar by id, failing at bind time if
 * either is missing or of the wrong type; unbind clears both fields.
 */
package com.lorrilix.core.payment.processing;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProcessingPaymentView_ViewBinding implements Unbinder {
  private ProcessingPaymentView target;

  @UiThread
  public ProcessingPaymentView_ViewBinding(ProcessingPaymentView target) {
    // The view is its own root, so ids resolve within its own children.
    this(target, target);
  }

  @UiThread
  public ProcessingPaymentView_ViewBinding(ProcessingPaymentView target, View source) {
    this.target = target;

    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.ap_web_view, "field 'mWebView'"), R.id.ap_web_view, "field 'mWebView'", WebView.class);
    target.mLoadingPb = Utils.castView(Utils.findRequiredView(source, R.id.ap_loading_pb, "field 'mLoadingPb'"), R.id.ap_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingPaymentView target = this.target;
    // Unbinding twice throws IllegalStateException, since the target reference is the only record
    // of binding state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingPb = null;
  }
}
