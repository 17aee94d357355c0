/*
 * Wraps the layout_product_disruptor_coupon layout, whose top element is one TextView. With no
 * child IDs to resolve, the binding carries only that root, which getRoot returns.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class LayoutProductDisruptorCouponBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutProductDisruptorCouponBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDisruptorCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDisruptorCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_disruptor_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDisruptorCouponBinding bind(@NonNull View rootView) {
    // This runtime check still guards calls from code that ignores the NonNull annotation, and it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView, otherwise ClassCastException is thrown.
    return new LayoutProductDisruptorCouponBinding((TextView) rootView);
  }
}
