/*
 * Binds the widget_product_slider layout, a FrameLayout with a title, a RecyclerView list and a
 * show-all LinearLayout with its label text, to typed fields. Three inflate variants create the
 * layout and hand its root to bind. bind checks all four children in order and throws a
 * NullPointerException naming the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class WidgetProductSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The RecyclerView is only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout showAll;

  @NonNull
  public final TextView showAllLabel;

  @NonNull
  public final TextView title;

  private WidgetProductSliderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list,
      @NonNull LinearLayout showAll,
      @NonNull TextView showAllLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.showAll = showAll;
    this.showAllLabel = showAllLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so this returns the layout root; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.widget_product_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductSliderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.widget_product_slider, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WidgetProductSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.show_all;
      LinearLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_all_label;
      TextView showAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (showAllLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetProductSliderBinding((FrameLayout) rootView, list, showAll, showAllLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
