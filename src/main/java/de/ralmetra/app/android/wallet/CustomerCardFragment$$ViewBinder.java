/*
 * Binds five views of CustomerCardFragment by id. It also hooks the scanning-problems view to
 * onClickScanningProblems through a DebouncingOnClickListener, which drops clicks that arrive in
 * quick succession. Every lookup uses findRequiredView, so a layout that lacks one of these ids
 * fails at bind time.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomerCardFragment$$ViewBinder<T extends CustomerCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493048, "field 'activeCoupons'");
    target.activeCoupons = finder.castView(view, 2131493048, "field 'activeCoupons'");
    view = finder.findRequiredView(source, 2131493049, "field 'couponText'");
    target.couponText = finder.castView(view, 2131493049, "field 'couponText'");
    view = finder.findRequiredView(source, 2131493079, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131493079, "field 'loadingView'");
    view = finder.findRequiredView(source, 2131493052, "field 'qrCode'");
    target.qrCode = finder.castView(view, 2131493052, "field 'qrCode'");
    view = finder.findRequiredView(source, 2131493047, "field 'walletYouHaveTextView'");
    target.walletYouHaveTextView = finder.castView(view, 2131493047, "field 'walletYouHaveTextView'");
    // This view is not kept in a field; the anonymous listener captures the final target instead.
    view = finder.findRequiredView(source, 2131493051, "method 'onClickScanningProblems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickScanningProblems();
      }
    });
  }

  /**
   * Clears only the five fields; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.activeCoupons = null;
    target.couponText = null;
    target.loadingView = null;
    target.qrCode = null;
    target.walletYouHaveTextView = null;
  }
}
