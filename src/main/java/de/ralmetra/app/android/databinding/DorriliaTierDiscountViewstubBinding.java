/*
 * Binds the six views of the dorrilia_tier_discount_viewstub layout, which are five text views and
 * one image, to fields under a FrameLayout root. The inflate overloads create the view tree and
 * then hand it to bind. bind is also the entry point when the layout already exists, for example
 * after it was inflated some other way. bind checks the ids one after another and stops at the
 * first absent one, so callers get either a complete binding or an exception.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaTierDiscountViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fallbackText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DorriliaTierDiscountViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badge,
      @NonNull TextView description,
      @NonNull TextView fallbackText,
      @NonNull ImageView image,
      @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.description = description;
    this.fallbackText = fallbackText;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTierDiscountViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTierDiscountViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; it is added as a child only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dorrilia_tier_discount_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTierDiscountViewstubBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written into id before its lookup; breaking out of this block means that lookup
    // returned null, and id names the view that was missing.
    missingId: {
      id = R.id.badge;
      // findChildViewById returns the generic type the variable asks for, so a view with this id
      // but of another class fails with ClassCastException here rather than as a missing view.
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fallback_text;
      TextView fallbackText = ViewBindings.findChildViewById(rootView, id);
      if (fallbackText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout root to be
      // a FrameLayout.
      return new DorriliaTierDiscountViewstubBinding((FrameLayout) rootView, badge, description, fallbackText, image, text, title);
    }
    // The throw is the only way out of this method besides the return inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
