/*
 * Wraps a cart step layout holding a title, a text view, a checkbox and back and continue buttons,
 * all inside a LinearLayout root. inflate creates the layout detached, adds it to parent if asked,
 * and then binds it. bind resolves the five views in a fixed order and throws on the first missing
 * one, naming its resource.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ViewCartAgbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvAGBs;

  @NonNull
  public final TextView tvTitle;

  private ViewCartAgbBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnContinue, @NonNull CheckBox checkBox, @NonNull TextView tvAGBs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.checkBox = checkBox;
    this.tvAGBs = tvAGBs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartAgbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartAgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.view_cart_agb, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartAgbBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    // With the lookups in this order, a layout lacking both checkBox and tvTitle reports checkBox,
    // because the break occurs before tvTitle is searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvAGBs;
      TextView tvAGBs = ViewBindings.findChildViewById(rootView, id);
      if (tvAGBs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout. Otherwise a ClassCastException is
      // thrown after all five lookups have already succeeded.
      return new ViewCartAgbBinding((LinearLayout) rootView, btnBack, btnContinue, checkBox, tvAGBs,
          tvTitle);
    }
    // The message carries the full resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
