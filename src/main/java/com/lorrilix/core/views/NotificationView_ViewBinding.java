/*
 * Binds a NotificationView's message text, progress view and close button through ButterKnife,
 * routes close-button clicks to the view's onCloseClick, and reads two pixel dimensions from
 * resources into the view. The constructor does every lookup at once. unbind clears the view
 * references and the click listener, and it may run only once.
 */
package com.lorrilix.core.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationView_ViewBinding implements Unbinder {
  private NotificationView target;

  private View closeButtonView;

  @UiThread
  public NotificationView_ViewBinding(NotificationView target) {
    // The single-argument form searches for child views inside the target itself, so all three ids
    // must be in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public NotificationView_ViewBinding(final NotificationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not an AppCompatTextView. Either failure aborts construction.
    target.mMessageTxt = Utils.castView(Utils.findRequiredView(source, R.id.lni_message_txt, "field 'mMessageTxt'"), R.id.lni_message_txt, "field 'mMessageTxt'", AppCompatTextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.lni_progress_view, "field 'mProgressView'");
    view = Utils.findRequiredView(source, R.id.lni_close_btn, "method 'onCloseClick'");
    closeButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mClickMoveTolerance = res.getDimensionPixelSize(R.dimen.sc_click_move_tolerance);
    target.mRequiredSwipeAmount = res.getDimensionPixelSize(R.dimen.sc_required_swipe_amount);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationView target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTxt = null;
    target.mProgressView = null;

    // Removing the listener releases the anonymous listener, which captures target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
