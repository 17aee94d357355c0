/*
 * Binds the single description text view of a TooltipCartLimitReachedView into its mMessageTxt
 * field, and clears it on unbind. Construction fails if the id is absent or the view is not an
 * AppCompatTextView.
 */
package com.lorrilix.core.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TooltipCartLimitReachedView_ViewBinding implements Unbinder {
  private TooltipCartLimitReachedView target;

  @UiThread
  public TooltipCartLimitReachedView_ViewBinding(TooltipCartLimitReachedView target) {
    this(target, target);
  }

  @UiThread
  public TooltipCartLimitReachedView_ViewBinding(TooltipCartLimitReachedView target, View source) {
    this.target = target;

    target.mMessageTxt = Utils.castView(Utils.findRequiredView(source, R.id.ltclr_description_txt, "field 'mMessageTxt'"), R.id.ltclr_description_txt, "field 'mMessageTxt'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TooltipCartLimitReachedView target = this.target;
    // A non-null target means the binding is live; null means unbind already ran, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTxt = null;
  }
}
