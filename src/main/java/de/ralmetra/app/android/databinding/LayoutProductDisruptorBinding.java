/*
 * Holds a layout whose root is itself a single TextView, so there are no children to look up and
 * getRoot is the only view exposed. inflate creates the layout_product_disruptor tree, and bind
 * wraps its root.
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

public final class LayoutProductDisruptorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutProductDisruptorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDisruptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDisruptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_disruptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDisruptorBinding bind(@NonNull View rootView) {
    // Null is rejected at once with the message rootView, so the binding never holds a null root.
    // A non-null view that is not a TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutProductDisruptorBinding((TextView) rootView);
  }
}
